/*
 * Describes the BlockedContact entity to ObjectBox: its name, entity id 2, its ten properties,
 * which one is the id, and how to build a cursor and read an id. Every member is a static object
 * built at class load, and the interface getters return those shared objects or matching literals.
 * BlockedContactCursor reads its property ids from here, so the two files must change together.
 */
package com.hello.callerid.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BlockedContact_ implements EntityInfo<BlockedContact> {

    public static final String __DB_NAME = "BlockedContact";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "BlockedContact";

    public static final BlockedContact_ __INSTANCE = new BlockedContact_();

    /**
     * Arguments are position, property id, type and name; the trailing true and name mark this as
     * the id property. Positions 0 to 9 match the order in __ALL_PROPERTIES and ids run one
     * higher, so phone sits at position 2 with id 3.
     */
    public static final Property<BlockedContact> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<BlockedContact> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<BlockedContact> phone = new Property<>(__INSTANCE, 2, 3, String.class, "phone");

    public static final Property<BlockedContact> photo = new Property<>(__INSTANCE, 3, 4, String.class, "photo");

    public static final Property<BlockedContact> photoUrl = new Property<>(__INSTANCE, 4, 5, String.class, "photoUrl");

    public static final Property<BlockedContact> country = new Property<>(__INSTANCE, 5, 6, String.class, "country");

    public static final Property<BlockedContact> countryCarrier = new Property<>(__INSTANCE, 6, 7, String.class, "countryCarrier");

    public static final Property<BlockedContact> phoneFormatted = new Property<>(__INSTANCE, 7, 8, String.class, "phoneFormatted");

    public static final Property<BlockedContact> note = new Property<>(__INSTANCE, 8, 9, String.class, "note");

    public static final Property<BlockedContact> label = new Property<>(__INSTANCE, 9, 10, String.class, "label");

    /**
     * Lists the properties in their position order, 0 through 9.
     */
    public static final Property<BlockedContact>[] __ALL_PROPERTIES = new Property[]{id, name, phone, photo, photoUrl, country, countryCarrier, phoneFormatted, note, label};

    public static final Property<BlockedContact> __ID_PROPERTY = id;

    public static final Class<BlockedContact> __ENTITY_CLASS = BlockedContact.class;

    public static final CursorFactory<BlockedContact> __CURSOR_FACTORY = new BlockedContactCursor.Factory();

    @Internal
    public static final BlockedContactIdGetter idGetter = new BlockedContactIdGetter();

    @Internal
    public static final class BlockedContactIdGetter implements IdGetter<BlockedContact> {

        @Override
        public long getId(BlockedContact object) {
            return object.getId();
        }

    }

    @Override
    public Property<BlockedContact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BlockedContact> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        // Returns a literal equal to __ENTITY_NAME rather than the constant, so a rename must edit
        // both.
        return "BlockedContact";
    }

    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; keep the two equal.
        return 2;
    }

    @Override
    public String getDbName() {
        return "BlockedContact";
    }

    @Override
    public Class<BlockedContact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<BlockedContact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BlockedContact> getIdGetter() {
        return idGetter;
    }
}
