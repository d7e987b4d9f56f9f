/*
 * Describes the ContactInfo entity to ObjectBox: entity id 1, five properties with id as the key,
 * and the factory and id getter the store uses. All members are static objects created at class
 * load, and the interface getters return them or matching literals. ContactInfoCursor copies its
 * property ids from these fields, so changing an id here changes what put writes.
 */
package com.hello.callerid.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ContactInfo_ implements EntityInfo<ContactInfo> {

    public static final String __DB_NAME = "ContactInfo";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ContactInfo";

    public static final ContactInfo_ __INSTANCE = new ContactInfo_();

    /**
     * Position 0 and property id 1; the extra true and name flag this as the id property. Each
     * later property keeps its id one above its position, so photo is position 4, id 5.
     */
    public static final Property<ContactInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ContactInfo> contactId = new Property<>(__INSTANCE, 1, 2, int.class, "contactId");

    public static final Property<ContactInfo> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<ContactInfo> phone = new Property<>(__INSTANCE, 3, 4, String.class, "phone");

    public static final Property<ContactInfo> photo = new Property<>(__INSTANCE, 4, 5, String.class, "photo");

    public static final Property<ContactInfo>[] __ALL_PROPERTIES = new Property[]{id, contactId, name, phone, photo};

    public static final Property<ContactInfo> __ID_PROPERTY = id;

    public static final Class<ContactInfo> __ENTITY_CLASS = ContactInfo.class;

    public static final CursorFactory<ContactInfo> __CURSOR_FACTORY = new ContactInfoCursor.Factory();

    @Internal
    public static final ContactInfoIdGetter idGetter = new ContactInfoIdGetter();

    @Internal
    public static final class ContactInfoIdGetter implements IdGetter<ContactInfo> {

        @Override
        public long getId(ContactInfo object) {
            return object.getId();
        }

    }

    @Override
    public Property<ContactInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContactInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and __DB_NAME; keep all three equal.
        return "ContactInfo";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, written as a literal.
        return 1;
    }

    @Override
    public String getDbName() {
        return "ContactInfo";
    }

    @Override
    public Class<ContactInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ContactInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ContactInfo> getIdGetter() {
        return idGetter;
    }
}
