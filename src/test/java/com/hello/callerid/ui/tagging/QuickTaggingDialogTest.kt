package com.hello.callerid.ui.tagging

import android.Manifest
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.services.StatisticService
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.dialTab
import com.hello.callerid.egyptianPhone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class QuickTaggingDialogTest : AppTest() {

    /** Home offers the changed contacts; "continue" schedules the upload, which gives the server their names. */
    @Test
    fun continueUploadsTheChangedContactsToTheServer() {
        signIn()
        egyptianPhone("Nour Adel" to "01009998887", "Sara Ali" to "01001234567")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = dialTab(0)
        val dialog = (home.supportFragmentManager.findFragmentByTag(QuickTaggingDialog.TAG) as DialogFragment).dialog!!
        assertEquals(2, dialog.requireViewById<RecyclerView>(R.id.rvContacts).adapter!!.itemCount)
        dialog.requireViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // JobScheduler now holds the work; as Android would, the service runs it on its worker.
        assertEquals(1, app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.count { it.service.className == StatisticService::class.java.name })
        val service = Robolectric.setupService(StatisticService::class.java)
        StatisticService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())

        val found = GlobalContext.get().get<ServicesApi>().searchByNumber(AES256Cipher.encryptRequest(
            mutableMapOf("iso_code" to "EG", "contact" to "1009998887", "page" to 1, "length" to 10))).blockingGet()
        assertEquals("Nour Adel", found.data.contacts.data.first().names.first().name)
    }
}
