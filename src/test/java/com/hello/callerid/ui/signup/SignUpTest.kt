/*
 * Runs the profile form after sign-in. A one-letter name is refused. A photo is then picked from
 * the gallery and passed through a crop step. Saving a valid name uploads the profile and moves on
 * to permissions. The gallery and crop results are answered with receiveResult, in the order the
 * screen starts those activities.
 */
package com.hello.callerid.ui.signup

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.ui.permissions.PermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class SignUpTest : AppTest() {

    /** J07: a one-letter name is refused; a name, no e-mail and a gallery photo (cropped) are saved on the server, then the permissions. */
    @Test
    fun completeProfileWithPhoto() {
        signIn()
        val screen = Robolectric.buildActivity(SignUpActivity::class.java, Intent().putExtras(SignUpActivity.newIntent(false))).setup().get()
        val shadow = shadowOf(screen)
        screen.binding.etName.setText("M")
        screen.binding.btnSave.performClick()
        assertEquals(screen.getString(R.string.error_invalid_name), screen.binding.etName.error)

        // The media permission is granted first, so onChooseImageFromGallery starts the pick
        // intent directly without asking for permission.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        screen.onChooseImageFromGallery()
        val pick = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The gallery answer is a content URI, and the screen then starts the crop activity that
        // is answered next.
        shadow.receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        val photo = File(app.cacheDir, "crop.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // The crop result is a small file in the cache directory, returned as a file URI.
        shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        screen.binding.etName.setText("Mona Adel")
        screen.binding.btnSave.performClick()
        waitFor { shadow.peekNextStartedActivity() != null }
        assertEquals(PermissionsActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        assertEquals("Mona Adel", app.pref.userData?.name)
        // The saved user has the new name and a non-empty image URL, so the photo was uploaded
        // with the profile.
        assertTrue(app.pref.userData?.imageUrl.orEmpty().isNotEmpty())
        assertFalse(app.pref.isCompleteProfile)
    }
}
