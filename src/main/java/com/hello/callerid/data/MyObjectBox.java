/*
 * Builds the ObjectBox store configuration for two entities, ContactInfo and BlockedContact.
 * builder() gets the model as bytes from getModel and registers each entity's generated info
 * object. getModel records the highest entity, index and relation ids, then one helper per entity
 * adds its properties with their id and uid pairs. Adding an entity or a property means raising
 * the matching last id to the new highest one.
 */
package com.hello.callerid.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of ContactInfo and BlockedContact. Entity and property ids are the ones
 * ContactInfo_ and BlockedContact_ hold, and the property order matches each entity's constructor,
 * which the store calls when it reads an object. A uid must never change once a store file has
 * been written with it.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ContactInfo_.__INSTANCE);
        builder.entity(BlockedContact_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 2, paired with BlockedContact's uid, marks BlockedContact as the highest
        // entity id; a new entity would take id 3.
        modelBuilder.lastEntityId(2, 1215249526330943336L);
        // Zero ids record that this model defines no index and no relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityContactInfo(modelBuilder);
        buildEntityBlockedContact(modelBuilder);

        // build returns the model as the byte array that the BoxStoreBuilder constructor takes.
        return modelBuilder.build();
    }

    private static void buildEntityContactInfo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ContactInfo");
        // lastPropertyId 5 repeats the uid of photo, the highest property here; a new property
        // would take id 6 with a new uid.
        entityBuilder.id(ContactInfo_.__ENTITY_ID, 8752380287587554198L)
                .lastPropertyId(5, 4755051525050877522L);

        // The ID flag marks the long key property; each of the two entities has exactly one.
        entityBuilder.property("id", PropertyType.Long).id(1, 5686999761925215857L)
                .flags(PropertyFlags.ID);
        // contactId is the only non-key property flagged NOT_NULL; the string properties carry no
        // flags.
        entityBuilder.property("contactId", PropertyType.Int).id(2, 3495196524045423630L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(3, 2537481811025219469L);
        entityBuilder.property("phone", PropertyType.String).id(4, 220808613019509633L);
        entityBuilder.property("photo", PropertyType.String).id(5, 4755051525050877522L);

        entityBuilder.entityDone();
    }

    private static void buildEntityBlockedContact(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("BlockedContact");
        // This uid is the same one lastEntityId names in getModel, and the two must stay equal.
        entityBuilder.id(BlockedContact_.__ENTITY_ID, 1215249526330943336L)
                .lastPropertyId(10, 6113930923205721641L);

        entityBuilder.property("id", PropertyType.Long).id(1, 4327340362085229835L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 1437281591914802511L);
        entityBuilder.property("phone", PropertyType.String).id(3, 7038772851610222958L);
        entityBuilder.property("photo", PropertyType.String).id(4, 248806042928006766L);
        entityBuilder.property("photoUrl", PropertyType.String).id(5, 4394289139160384286L);
        entityBuilder.property("country", PropertyType.String).id(6, 2456064425258417221L);
        entityBuilder.property("countryCarrier", PropertyType.String).id(7, 3406906422018949273L);
        entityBuilder.property("phoneFormatted", PropertyType.String).id(8, 6468248133177167415L);
        entityBuilder.property("note", PropertyType.String).id(9, 7861568686074522602L);
        entityBuilder.property("label", PropertyType.String).id(10, 6113930923205721641L);

        entityBuilder.entityDone();
    }
}
