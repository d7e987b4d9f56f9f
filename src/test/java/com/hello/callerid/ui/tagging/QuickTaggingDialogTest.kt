/*
 * Checks the quick tagging dialog that Home shows for changed contacts. Both contacts start
 * ticked, and unticking one then pressing continue schedules a StatisticService job. Running that
 * job uploads only the ticked contact. A custom JobScheduler shadow records each enqueued work
 * intent in a shared list, because the test must hand that intent to the service's onHandleWork
 * itself. The server is then searched through ServicesApi to see which names it received.
 */
package com.hello.callerid.ui.tagging

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.application.services.StatisticService
import com.hello.callerid.data.remote.api.ServicesApi
import com.hello.callerid.dialTab
import com.hello.callerid.egyptianPhone
import com.hello.callerid.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/** Robolectric's JobScheduler that keeps the work enqueued with a job, as Android hands it to the service. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    /**
     * Enqueues through the base shadow, keeps its return value, and appends the work's intent to
     * works.
     */
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { works += work.intent }

    /**
     * A single list shared by every instance of this shadow. The test expects exactly one entry in
     * it.
     */
    companion object { val works = mutableListOf<Intent>() }
}

class QuickTaggingDialogTest : AppTest() {

    /** Home offers the changed contacts, all ticked; "continue" schedules the upload of the ticked ones, which gives the server their names. */
    @Test
    @Config(shadows = [WorkKeepingJobScheduler::class])
    fun continueUploadsTheTickedContactsToTheServer() {
        signIn()
        egyptianPhone("Nour Adel" to "01009998887", "Sara Ali" to "01223344556")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = dialTab(0)
        val dialog = (home.supportFragmentManager.findFragmentByTag(QuickTaggingDialog.TAG) as DialogFragment).dialog!!
        val rows = dialog.requireViewById<RecyclerView>(R.id.rvContacts)
        assertEquals(2, rows.adapter!!.itemCount)
        val sara = rows.row(1).requireViewById<CheckBox>(R.id.checkTag)
        assertTrue(sara.isChecked)
        // Unticking Sara leaves only Nour to upload.
        sara.performClick()
        dialog.requireViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // JobScheduler now holds the work; as Android would, the service runs it on its worker.
        assertEquals(1, app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.count { it.service.className == StatisticService::class.java.name })
        val service = Robolectric.setupService(StatisticService::class.java)
        // onHandleWork is reached by reflection and made accessible, then called directly with the
        // single recorded work intent, as the system would pass the job's work.
        StatisticService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, WorkKeepingJobScheduler.works.single())

        val api = GlobalContext.get().get<ServicesApi>()
        // Searches the server for an Egyptian number, asking for page 1 with up to 10 results, and
        // collects the names of every contact found.
        fun names(number: String) = api.searchByNumber(AES256Cipher.encryptRequest(mutableMapOf("iso_code" to "EG", "contact" to number, "page" to 1, "length" to 10)))
            .blockingGet().data.contacts.data.flatMap { it.names.map { n -> n.name } }
        // Numbers are searched without their leading 0. Nour's name reached the server, and the
        // unticked number has no names.
        assertEquals(listOf("Nour Adel"), names("1009998887"))
        assertEquals(emptyList<String>(), names("1223344556"))
    }
}
