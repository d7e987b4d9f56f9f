// Stand-in for com.elvalia.croppylib.main.CropRequest of the renamed Croppy library (not served):
// the image to crop and the request code its result comes back with.
package com.elvalia.croppylib.main

import android.net.Uri

sealed class CropRequest {
    abstract val sourceUri: Uri
    abstract val requestCode: Int

    data class Auto(override val sourceUri: Uri, override val requestCode: Int) : CropRequest()
}
