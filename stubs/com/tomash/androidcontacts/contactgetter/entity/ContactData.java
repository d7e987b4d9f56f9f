// Stand-in for com.tomash.androidcontacts.contactgetter.entity.ContactData of AndroidContacts (not
// served): a contact with its display name, phone numbers and last-modified time.
package com.tomash.androidcontacts.contactgetter.entity;

import java.util.ArrayList;
import java.util.List;

public class ContactData {
    private final int contactId;
    private final String compositeName;
    private final long lastModificationDate;
    private final List<PhoneNumber> phoneList = new ArrayList<>();

    public ContactData(int contactId, String compositeName, long lastModificationDate) {
        this.contactId = contactId;
        this.compositeName = compositeName;
        this.lastModificationDate = lastModificationDate;
    }

    public int getContactId() {
        return contactId;
    }

    public String getCompositeName() {
        return compositeName;
    }

    public List<PhoneNumber> getPhoneList() {
        return phoneList;
    }

    public long getLastModificationDate() {
        return lastModificationDate;
    }
}
