// Stand-in for com.elvalia.croppylib.Croppy of the renamed Croppy library (not served): opens the
// crop screen for a request; the cropped file comes back to the activity's onActivityResult.
package com.elvalia.croppylib

import android.app.Activity
import android.content.Intent
import com.elvalia.croppylib.main.CropRequest
import com.elvalia.croppylib.main.CroppyActivity

object Croppy {

    fun start(activity: Activity, cropRequest: CropRequest) {
        val intent = Intent(activity, CroppyActivity::class.java)
            .putExtra(CroppyActivity.EXTRA_SOURCE_URI, cropRequest.sourceUri)
        activity.startActivityForResult(intent, cropRequest.requestCode)
    }
}
