/*
 * Checks the dial tab's contacts and favourites lists against device contacts seeded through
 * egyptianPhone with READ_CONTACTS granted, using the long-press menu on their rows through
 * pickMenuItem. Two tests store a BlockedContact in international form while the contact itself is
 * kept in national form. They then check that choosing menu_block removes it from the ObjectBox
 * store rather than adding another.
 */
package com.hello.callerid.ui.home.fragments.contacts

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.AppTest
import com.hello.callerid.R
import com.hello.callerid.data.BlockedContact
import com.hello.callerid.data.ContactInfo
import com.hello.callerid.dialTab
import com.hello.callerid.egyptianPhone
import com.hello.callerid.pickMenuItem
import com.hello.callerid.row
import com.hello.callerid.ui.home.fragments.dialer.HomeDialerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ContactsFragmentTest : AppTest() {

    /** Device contacts under the add-contact row; the long-press menu makes one a favourite. */
    @Test
    fun contactBecomesAFavourite() {
        signIn()
        egyptianPhone("Sara Ali" to "01001234567", "Omar Said" to "01112223334")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = dialTab(1)
        val contacts = home.requireViewById<RecyclerView>(R.id.rvContacts)
        // Two seeded contacts plus the add-contact row at position 0.
        assertEquals(3, contacts.adapter!!.itemCount)
        contacts.row(0).requireViewById<View>(R.id.consAddNewContact).performClick()
        assertEquals(Intent.ACTION_INSERT, shadowOf(app).nextStartedActivity.action)

        // Position 2 is a contact row, past the add-contact row and one other contact.
        contacts.row(2).requireViewById<View>(R.id.consCallLogItemContainer).performLongClick()
        pickMenuItem(R.id.menu_add_to_favorite)
        // The favourites list lives in fragment3 of the HomeDialerFragment, not in the list just
        // clicked, so its count shows the menu choice took effect.
        val favourites = home.supportFragmentManager.fragments.filterIsInstance<HomeDialerFragment>().first()
            .fragment3.requireView().requireViewById<RecyclerView>(R.id.rvContacts)
        assertEquals(1, favourites.adapter!!.itemCount)
    }

    /** A blocked contact saved in national form: "Unblock the number" unblocks it. */
    @Test
    fun unblocksAContactSavedInNationalForm() {
        signIn()
        egyptianPhone("Sara Ali" to "0122 334 4556")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val blocked = app.boxStore.boxFor(BlockedContact::class.java).apply { put(BlockedContact(name = "Sara Ali", phone = "+20 122 334 4556")) }
        // Position 1 is the single seeded contact, right after the add-contact row.
        dialTab(1).requireViewById<RecyclerView>(R.id.rvContacts).row(1).requireViewById<View>(R.id.consCallLogItemContainer).performLongClick()
        pickMenuItem(R.id.menu_block)
        assertEquals(0, blocked.all.size)
    }

    /** A blocked favourite saved in national form: "Unblock the number" unblocks it. */
    @Test
    fun unblocksAFavouriteSavedInNationalForm() {
        signIn()
        egyptianPhone()
        app.boxStore.boxFor(ContactInfo::class.java).put(ContactInfo(contactId = 1, name = "Sara Ali", phone = "0122 334 4556", photo = ""))
        val blocked = app.boxStore.boxFor(BlockedContact::class.java).apply { put(BlockedContact(name = "Sara Ali", phone = "+20 122 334 4556")) }
        // No device contact here: the ContactInfo put into the store is the one favourite, so it
        // sits at position 0 of fragment3's list.
        dialTab(2).supportFragmentManager.fragments.filterIsInstance<HomeDialerFragment>().first().fragment3.requireView()
            .requireViewById<RecyclerView>(R.id.rvContacts).row(0).requireViewById<View>(R.id.consCallLogItemContainer).performLongClick()
        pickMenuItem(R.id.menu_block)
        assertEquals(0, blocked.all.size)
    }
}
