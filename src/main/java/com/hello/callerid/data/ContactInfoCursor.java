/*
 * Writes ContactInfo objects into the ObjectBox store in one native collect call: an id, an int
 * contactId and three strings. It then stores the assigned id back on the object, and the Factory
 * builds the cursor for a transaction.
 */
package com.hello.callerid.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ContactInfoCursor extends Cursor<ContactInfo> {

    private final static ContactInfo_.ContactInfoIdGetter ID_GETTER = ContactInfo_.idGetter;

    private final static int __ID_contactId = ContactInfo_.contactId.id;
    private final static int __ID_name = ContactInfo_.name.id;
    private final static int __ID_phone = ContactInfo_.phone.id;
    private final static int __ID_photo = ContactInfo_.photo.id;

    public ContactInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ContactInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ContactInfo entity) {
        String name = entity.getName();
        // Null strings get id 0, so their slots stay empty; contactId is a primitive and is always
        // written.
        int __id2 = name != null ? __ID_name : 0;
        String phone = entity.getPhone();
        int __id3 = phone != null ? __ID_phone : 0;
        String photo = entity.getPhoto();
        int __id4 = photo != null ? __ID_photo : 0;

        // Flag 3 opens and completes the put in a single call. After the three strings, the (0,
        // null) pair is an unused slot, contactId fills the first numeric slot, and the zero pairs
        // after it mark every other slot empty.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, name, __id3, phone, __id4, photo, 0, null,
                __ID_contactId, entity.getContactId(), 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<ContactInfo> {

        @Override
        public Cursor<ContactInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContactInfoCursor(tx, cursor, boxStore);
        }
    }
}
