// Stand-in for com.tomash.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
// of AndroidContacts (not served): reads the contacts with their phone numbers and last-modified
// time from ContactsContract.
package com.tomash.androidcontacts.contactgetter.main.contactsGetter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.SparseArray;

import com.tomash.androidcontacts.contactgetter.entity.ContactData;
import com.tomash.androidcontacts.contactgetter.entity.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class ContactsGetterBuilder {
    private final Context context;

    public ContactsGetterBuilder(Context context) {
        this.context = context;
    }

    /** The stand-in reads every field it has (name, numbers, last-modified time) anyway. */
    public ContactsGetterBuilder allFields() {
        return this;
    }

    public List<ContactData> buildList() {
        ContentResolver resolver = context.getContentResolver();
        List<ContactData> contacts = new ArrayList<>();
        SparseArray<ContactData> byId = new SparseArray<>();
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP},
                null, null, null)) {
            if (cursor == null) return contacts;
            while (cursor.moveToNext()) {
                ContactData contact = new ContactData(cursor.getInt(0), cursor.getString(1), cursor.getLong(2));
                contacts.add(contact);
                byId.put(contact.getContactId(), contact);
            }
        }
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            if (cursor == null) return contacts;
            while (cursor.moveToNext()) {
                ContactData contact = byId.get(cursor.getInt(0));
                if (contact != null) contact.getPhoneList().add(new PhoneNumber(cursor.getString(1)));
            }
        }
        return contacts;
    }
}
