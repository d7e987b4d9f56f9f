/*
 * Writes BlockedContact objects into the ObjectBox store as one record of ten properties: the id
 * plus nine strings. The property ids are read once from BlockedContact_ into static fields. put
 * spreads the nine strings over three native collect calls of four string slots each, then writes
 * the assigned id back into the object. The nested Factory lets the entity metadata create this
 * cursor for a transaction.
 */
package com.hello.callerid.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BlockedContactCursor extends Cursor<BlockedContact> {

    private final static BlockedContact_.BlockedContactIdGetter ID_GETTER = BlockedContact_.idGetter;

    /**
     * Resolved once at class load and must stay in step with the ids declared in BlockedContact_;
     * for instance, name uses id 2.
     */
    private final static int __ID_name = BlockedContact_.name.id;
    private final static int __ID_phone = BlockedContact_.phone.id;
    private final static int __ID_photo = BlockedContact_.photo.id;
    private final static int __ID_photoUrl = BlockedContact_.photoUrl.id;
    private final static int __ID_country = BlockedContact_.country.id;
    private final static int __ID_countryCarrier = BlockedContact_.countryCarrier.id;
    private final static int __ID_phoneFormatted = BlockedContact_.phoneFormatted.id;
    private final static int __ID_note = BlockedContact_.note.id;
    private final static int __ID_label = BlockedContact_.label.id;

    public BlockedContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BlockedContact_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BlockedContact entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BlockedContact entity) {
        String name = entity.getName();
        // A null value gets id 0, so its slot stays empty and nothing is written for that
        // property; the same test guards each of the nine strings.
        int __id1 = name != null ? __ID_name : 0;
        String phone = entity.getPhone();
        int __id2 = phone != null ? __ID_phone : 0;
        String photo = entity.getPhoto();
        int __id3 = photo != null ? __ID_photo : 0;
        String photoUrl = entity.getPhotoUrl();
        int __id4 = photoUrl != null ? __ID_photoUrl : 0;
        String country = entity.getCountry();
        int __id5 = country != null ? __ID_country : 0;
        String countryCarrier = entity.getCountryCarrier();
        int __id6 = countryCarrier != null ? __ID_countryCarrier : 0;
        String phoneFormatted = entity.getPhoneFormatted();
        int __id7 = phoneFormatted != null ? __ID_phoneFormatted : 0;
        String note = entity.getNote();
        int __id8 = note != null ? __ID_note : 0;
        String label = entity.getLabel();
        int __id9 = label != null ? __ID_label : 0;

        // Each call carries four string slots pairing an id with its value; the first call opens
        // the put (flag 1) and the last completes it (flag 2) under the entity's id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id2, phone, __id3, photo, __id4, photoUrl);
        collect400000(cursor, 0, 0,
                __id5, country, __id6, countryCarrier, __id7, phoneFormatted, __id8, note);
        // Only this last call carries the entity's own id. Its three spare slots hold id 0 and
        // null because nine strings leave the third call three short.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, label, 0, null, 0, null, 0, null);
        // The id returned by the store is copied onto the object so the caller holds it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<BlockedContact> {

        @Override
        public Cursor<BlockedContact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlockedContactCursor(tx, cursor, boxStore);
        }
    }
}
