/*
 * Takes a signed-in user from the home screen's settings tab into the business request form, fills
 * it through the business type list and location picker, and submits it. Each child screen's
 * result is replayed into the form by answer, so each answer must follow the click that launched
 * that screen. The second half brings the home activity back to the foreground so it syncs the
 * user. It then checks the stored location and that the request row has left the settings list.
 */
package com.hello.callerid.ui.businessAccount

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fenlelia.leku.LocationPickerActivity
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.ui.businessTypes.BusinessTypesActivity
import com.hello.callerid.ui.editProfile.answer
import com.hello.callerid.ui.editProfile.clickText
import com.hello.callerid.ui.editProfile.findText
import com.hello.callerid.ui.editProfile.showAll
import com.hello.callerid.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BusinessAccountActivityTest : AppTest() {

    /** J30: the Settings row opens the request form; the request reaches the server, and the next sync drops the row. */
    @Test
    fun settingsRowSendsBusinessRequestThatTheServerMarks() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().binding.navView.selectedItemId = R.id.navigation_settings
        // Idling the main looper lets the tab switch finish before the settings fragment's list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = app.getString(R.string.settings_request_business)
        home.get().fragment5.binding.rvSettings.showAll().clickText(row)
        // The form is built from the intent the home activity actually started, so the test fails
        // if tapping the row launched nothing.
        val activity = Robolectric.buildActivity(BusinessAccountActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        val b = activity.binding
        b.etName.setText("Nile Pharmacy")
        b.tvType.performClick()
        // Business types arrive asynchronously, so the list is awaited before Pharmacy is picked
        // by its text.
        answer(activity, BusinessTypesActivity::class.java) { waitFor { it.binding.rvBusinessTypes.adapter!!.itemCount > 0 }; it.binding.rvBusinessTypes.showAll().clickText("Pharmacy") }
        b.btnSelectLocation.performClick()
        answer(activity, LocationPickerActivity::class.java) {
            it.requireViewById<EditText>(R.id.etPickerLatitude).setText("30.0444")
            it.requireViewById<EditText>(R.id.etPickerLongitude).setText("31.2357")
            it.requireViewById<EditText>(R.id.etPickerAddress).setText("Tahrir Sq, Cairo")
            it.requireViewById<View>(R.id.btnPickerSelect).performClick()
        }
        b.etBio.setText("Open all night")
        b.btnSubmit.performClick()
        // The alert only appears once the submit request has returned.
        waitFor { activity.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null }
        val alert = activity.supportFragmentManager.findFragmentByTag(AlertDialog.TAG) as AlertDialog
        assertEquals(app.getString(R.string.business_request_sent), alert.binding.tvMessage.text.toString())

        // Cycling the lifecycle resumes the home screen, which is the point where the user data is
        // expected to refresh from the server.
        home.pause().stop().restart().start().resume()
        waitFor { app.pref.userData?.businessStatus == "accepted" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tahrir Sq, Cairo", app.pref.userData!!.preference!!.location)
        // findText returns null when no view shows the row's label, so null means the row is gone.
        assertNull(home.get().fragment5.binding.rvSettings.showAll().findText(row))
    }
}
