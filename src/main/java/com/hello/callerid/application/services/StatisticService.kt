package com.hello.callerid.application.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.gson.Gson
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.helpers.encryption.AES256Cipher
import com.hello.callerid.data.EntityContact
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.api.ServicesApi
import com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
import org.json.JSONArray
import org.koin.android.ext.android.inject

/**
 * Uploads the device contacts changed since pref_last_modification_date, with only the numbers
 * ticked on the quick-tagging sheet (extra BUNDLE_NUMBERS), to the statistics endpoint, when the
 * upload is enabled (pref_upload_statistics). On success the newest
 * modification date and the upload time are stored, so the next run sends only newer changes.
 */
class StatisticService : JobIntentService() {

    private val pref: PrefsManager by inject()
    private val servicesApi: ServicesApi by inject()

    override fun onHandleWork(intent: Intent) {
        if (!pref.isUploadStatistics()) return
        if (!isPermissionsGranted(this, arrayOf("android.permission.READ_CONTACTS"))) return

        val lastModificationDate = pref.getLastModificationDate()
        val contacts = ContactsGetterBuilder(applicationContext).allFields().buildList()
            .filter { it.lastModificationDate > lastModificationDate }
            .filter { !it.phoneList.isNullOrEmpty() && !it.compositeName.isNullOrEmpty() }
        if (contacts.isEmpty()) {
            pref.setLastTimeUploaded(System.currentTimeMillis())
            return
        }

        val isoCode = defaultDeviceCountryCode()
        val ownerNumber = pref.getUserData()?.contact?.international
        val numbers = intent.getStringArrayListExtra(BUNDLE_NUMBERS).orEmpty()
        val entityContacts = contacts.filter { c -> c.phoneList.any { it.mainData in numbers } }.map { contact ->
            EntityContact(
                id = contact.contactId.toString(),
                name = contact.compositeName,
                isoCode = isoCode,
                ownerNumber = ownerNumber,
                phones = ArrayList(contact.phoneList.map { it.mainData }.filter { it in numbers })
            )
        }

        try {
            val params = mapOf("contacts" to JSONArray(Gson().toJson(entityContacts)))
            val response = servicesApi.uploadStatistics(AES256Cipher.encryptRequest(params)).blockingGet()
            if (response.isSuccess) {
                pref.setLastModificationDate(contacts.maxOf { it.lastModificationDate })
                pref.setLastTimeUploaded(System.currentTimeMillis())
            }
        } catch (ignore: Exception) {
            // A failed upload leaves the prefs unchanged, so the same contacts go with the next run.
        }
    }

    companion object {
        private const val JOB_ID = 1001
        const val BUNDLE_NUMBERS = "bundle_numbers"

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, StatisticService::class.java, JOB_ID, intent)
        }
    }
}
