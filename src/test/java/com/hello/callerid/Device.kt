package com.hello.callerid

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hello.callerid.ui.home.HomeActivity
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telephony.TelephonyManager
import com.hello.callerid.application.services.call.ScreeningService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadow.api.Shadow

/** The device's contacts: two SQLite tables answering the queries the contacts reader sends. */
class ContactsProvider : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, contact_last_updated_timestamp INTEGER)")
        execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT)")
    }
    private fun table(uri: Uri) = if (uri.pathSegments[0] == "contacts") "contacts" else "phones"
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, order: String?) =
        db.query(table(uri), p, s, a, null, null, order)
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** An Egyptian SIM, the overlay permission granted and these (name, number) contacts on the device. */
fun egyptianPhone(vararg contacts: Pair<String, String>) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("eg")
    ShadowSettings.setCanDrawOverlays(true)
    Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
    contacts.forEach { (name, number) ->
        val id = app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
            put("display_name", name); put("contact_last_updated_timestamp", 1000L)
        })!!.lastPathSegment
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContentValues().apply {
            put("contact_id", id); put("data1", number)
        })
    }
}

/** Telecom's screening call for an incoming number; returns the app's answer, if it gave one. */
fun screen(number: String): CallScreeningService.CallResponse? {
    val service = Robolectric.setupService(ScreeningService::class.java)
    val c = Call.Details::class.java.constructors.maxBy { it.parameterCount }
    val args = c.parameterTypes.mapIndexed { i, t ->
        when { i == 2 -> Uri.fromParts("tel", number, null); t == Int::class.java -> 0; t == Long::class.java -> 0L; else -> null }
    }
    service.onScreenCall(c.newInstance(*args.toTypedArray()) as Call.Details)
    return Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.orElse(null)?.callResponse
}

/** Home opened on its Dial tab, showing the given page (0 call log, 1 contacts, 2 favourites, 3 blocked). */
fun dialTab(page: Int): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    val home = Robolectric.buildActivity(HomeActivity::class.java,
        Intent(app, HomeActivity::class.java).putExtra(HomeActivity.BUNDLE_AUTO_SELECT_DIAL, true)).setup().get()
    home.requireViewById<ViewPager>(R.id.pager).currentItem = page
    shadowOf(Looper.getMainLooper()).idle()
    return home
}

/** The row at this adapter position, once the list is laid out as on a phone screen. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Picks the item with this id from the popup menu open on screen. */
fun pickMenuItem(id: Int) {
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
    list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }, 0)
}
