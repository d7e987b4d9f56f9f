/*
 * Holds shared helpers for screens that start child activities for a result, plus tests of the
 * profile editor. answer takes the next intent started for a result, builds that screen, lets the
 * caller work it, and returns its result code and data to the host. So each answer must follow the
 * click that launched its screen, in the same order. findText, showAll and clickText reach list
 * rows by their visible text, and pickAndCropPhoto chains a gallery pick into the crop screen. The
 * tests cover a personal save, dialogs surviving recreation, and a business profile switched back
 * to personal.
 */
package com.hello.callerid.ui.editProfile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.croppylib.main.CroppyActivity
import com.fenlelia.leku.LocationPickerActivity
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.REQUEST_CODE_CAMERA
import com.hello.callerid.application.helpers.ui.DialogEditProfileImage
import com.hello.callerid.ui.businessTypes.BusinessTypesActivity
import com.hello.callerid.ui.editProfile.dialogs.AddingSocialAccountsDialog
import com.hello.callerid.ui.profissions.ProfessionsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Runs the activity [host] started for a result, lets [act] work it, and hands its result back as Android does. */
internal fun <T : Activity> answer(host: Activity, cls: Class<T>, act: (T) -> Unit = {}) {
    // Reading the next started intent consumes it, so a later answer sees the launch after this
    // one.
    val started = shadowOf(host).nextStartedActivityForResult
    assertEquals(cls.name, started.intent.component?.className)
    val child = Robolectric.buildActivity(cls, started.intent).setup().get()
    act(child)
    // Running posted work lets the child finish before its result is read.
    shadowOf(Looper.getMainLooper()).idle()
    // A child that never called finish would have no result to deliver.
    assertTrue(child.isFinishing)
    // Delivers the child's result code and intent to the host's result handling, as the framework
    // would after the child finishes.
    shadowOf(host).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/** The first view under this one that shows [text]. */
internal fun View.findText(text: String): View? = if (this is TextView && this.text.toString() == text) this
else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findText(text) }

/** Lays every row of the list out, as on a tall screen. */
internal fun RecyclerView.showAll() = apply {
    // Exact specs of 1080 by 20000 pixels give the list enough height to bind every row, not just
    // those that would fit on screen.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
}

/** Clicks the nearest clickable view around the text [text] shown under this view. */
internal fun View.clickText(text: String) {
    var v = findText(text)!!
    // The text view itself usually has no listener, so the loop climbs parents until it reaches
    // the clickable row.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** Picks a gallery image in the photo sheet and crops it through the crop screen; returns the cropped file. */
internal fun pickAndCropPhoto(host: AppCompatActivity): File {
    // Granted before the sheet's choose-photo row is tapped, so that tap is not held back by a
    // permission request.
    shadowOf(host.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    shadowOf(Looper.getMainLooper()).idle()
    (host.supportFragmentManager.findFragmentByTag(DialogEditProfileImage.TAG) as DialogFragment)
        .dialog!!.requireViewById<View>(R.id.tvEditProfileImageChoosePhoto).performClick()
    val picked = File(host.cacheDir, "picked.png")
    // A real 64 by 48 PNG is written, so the returned URI points at an image the crop screen can
    // decode.
    picked.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val pick = shadowOf(host).nextStartedActivityForResult
    assertEquals(Intent.ACTION_PICK, pick.intent.action)
    // The gallery is an outside app with no activity to build, so its result is delivered by hand.
    shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    var cropped: Uri? = null
    answer(host, CroppyActivity::class.java) {
        it.requireViewById<View>(R.id.imageViewApply).performClick()
        // The crop result is read inside the callback, while the crop activity is still at hand.
        cropped = shadowOf(it).resultIntent.data
    }
    return File(cropped!!.path!!)
}

class EditProfileActivityTest : AppTest() {

    /**
     * Returns null when no fragment holds the alert tag, so it also tells whether a save has
     * finished.
     */
    private fun AppCompatActivity.alert() = supportFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog?

    /** J29 with the photo part of J07: a personal profile is checked, saved with a cropped photo and a link, and shown again. */
    @Test
    fun personalProfileIsSavedWithCroppedPhotoAndShownAgain() {
        signIn()
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val b = activity.binding
        b.etName.setText("Mona Adel")
        b.etEmail.setText("mona@example")
        b.btnSave.performClick()
        assertEquals(activity.getString(R.string.error_invalid_email), b.etEmail.error)
        // The invalid e-mail sets a field error, and no alert means nothing was sent.
        assertNull(activity.alert())

        b.etEmail.setText("mona@example.com")
        b.rbFemale.performClick()
        b.tvDateOfBirth.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1990, 4, 1); getButton(BUTTON_POSITIVE).performClick() }
        b.ivUserImage.performClick()
        val photo = pickAndCropPhoto(activity)
        b.etProfession.performClick()
        // Professions load asynchronously, so rows are awaited before Driver is clicked by its
        // text.
        answer(activity, ProfessionsActivity::class.java) { waitFor { it.binding.rvProfessions.adapter!!.itemCount > 0 }; it.binding.rvProfessions.showAll().clickText("Driver") }
        assertEquals("Driver", b.etProfession.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // The add-link row sits inside the list, so the list is laid out fully before the row is
        // looked up.
        b.rvSocialAccounts.showAll().requireViewById<View>(R.id.consContainerAddSocialAccount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val links = (activity.supportFragmentManager.findFragmentByTag(AddingSocialAccountsDialog.TAG) as DialogFragment).dialog!!
        links.requireViewById<EditText>(R.id.etLink).setText("https://facebook.com/mona.example")
        links.requireViewById<View>(R.id.btnSubmit).performClick()

        b.btnSave.performClick()
        waitFor { activity.alert() != null }
        val user = app.pref.userData!!
        // The profession is stored by id, and 3 is the id this test expects for Driver.
        assertEquals(listOf("mona@example.com", "female", 3), listOf(user.email, user.gender, user.professionId))
        assertTrue(user._links!!.any { it.link == "https://facebook.com/mona.example" })
        // The uploaded image is fetched back from its URL and compared byte for byte with the
        // cropped file, so the server must keep the upload unchanged.
        assertArrayEquals(photo.readBytes(), URL(user.imageUrl).readBytes())
        // The URL must end in the users storage path, with one file name that has no dot, followed
        // by .jpg.
        assertTrue(user.imageUrl!!, Regex(".*/storage/users/[^/.]+\\.jpg").matches(user.imageUrl!!))

        val again = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get().binding
        assertEquals("Mona Adel", again.etName.text.toString())
        // The saved birth date comes back as year-month-day with a one-based, zero-padded month.
        assertEquals("1990-05-01", again.tvDateOfBirth.text.toString())
        assertTrue(again.rbFemale.isChecked)
    }

    /** J29: a links dialog or photo sheet left open while the screen is recreated still works; a cancelled camera permission request opens nothing. */
    @Test
    fun dialogsSurviveRecreationAndCancelledPermissionOpensNothing() {
        signIn()
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        controller.get().binding.rvSocialAccounts.showAll().requireViewById<View>(R.id.consContainerAddSocialAccount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds a new one; the restored dialog must still
        // reach the new activity's list.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.binding.rvSocialAccounts.adapter!!.itemCount
        val links = (activity.supportFragmentManager.findFragmentByTag(AddingSocialAccountsDialog.TAG) as DialogFragment).dialog!!
        links.requireViewById<EditText>(R.id.etLink).setText("https://facebook.com/mona.example")
        links.requireViewById<View>(R.id.btnSubmit).performClick()
        // Submitting the link through the restored dialog must grow the new list by exactly one
        // row.
        assertEquals(rows + 1, activity.binding.rvSocialAccounts.adapter!!.itemCount)

        activity.binding.ivUserImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        (again.supportFragmentManager.findFragmentByTag(DialogEditProfileImage.TAG) as DialogFragment)
            .dialog!!.requireViewById<View>(R.id.tvEditProfileImageTakePhoto).performClick()
        // The camera row asks for permission first, under the camera request code.
        assertEquals(REQUEST_CODE_CAMERA, shadowOf(again).lastRequestedPermission.requestCode)
        // The permission request shows up as a started activity with this action, so it is
        // consumed here before the final null check.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(again).nextStartedActivity.action)
        // Empty permission and grant arrays stand for a request the user cancelled.
        again.onRequestPermissionsResult(REQUEST_CODE_CAMERA, arrayOf(), IntArray(0))
        // After the cancelled request, no camera intent may be started.
        assertNull(shadowOf(again).nextStartedActivity)
    }

    /** J29 for an accepted business: type, place and bio are saved (no gender chosen, none sent); then the account is switched to personal. */
    @Test
    fun businessProfileIsSavedThenSwitchedToPersonal() {
        // Signs in as an account already accepted as a business of type Cafe, which the first
        // assertion confirms.
        signIn("phone:+966501234567")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals(View.VISIBLE to "Cafe", b.lnBusinessData.visibility to b.tvType.text.toString())
        b.tvType.performClick()
        answer(activity, BusinessTypesActivity::class.java) { waitFor { it.binding.rvBusinessTypes.adapter!!.itemCount > 0 }; it.binding.rvBusinessTypes.showAll().clickText("Pharmacy") }
        b.btnSelectLocation.performClick()
        answer(activity, LocationPickerActivity::class.java) {
            // The picker opens at the stored place, so its latitude field already holds the saved
            // value.
            assertEquals("24.7136", it.requireViewById<EditText>(R.id.etPickerLatitude).text.toString())
            it.requireViewById<EditText>(R.id.etPickerAddress).setText("Olaya St, Riyadh")
            it.requireViewById<View>(R.id.btnPickerSelect).performClick()
        }
        b.btnSave.performClick()
        waitFor { activity.alert() != null }
        val pref = app.pref.userData!!.preference!!
        // The gender stays null because the business form never sets one.
        assertEquals(listOf("Olaya St, Riyadh", "Pharmacy", null), listOf(pref.location, pref.businessTypeName, app.pref.userData!!.gender))

        // dismissNow removes the save alert at once, so alert() below finds the switch
        // confirmation instead.
        activity.alert()!!.dismissNow()
        b.btnSwitchToPersonal.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The switch only goes ahead after its confirmation alert is accepted.
        activity.alert()!!.binding.btnSubmit.performClick()
        // businessStatus becomes null once the server has turned the account back to personal.
        waitFor { app.pref.userData!!.businessStatus == null }
    }
}
