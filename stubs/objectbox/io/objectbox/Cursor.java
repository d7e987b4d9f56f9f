// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
// The generated cursors send an object's values as (property id, value) pairs, id 0 marking an empty
// slot; the last call of a put stores them under the object's id, or a new id when that is 0.
package io.objectbox;

import java.util.HashMap;

/**
 * Each collect method here ignores its cursor handle and never uses tx. Instead it gathers the
 * pairs into one map per put and passes them to BoxStore.write. In ObjectBox these methods hand
 * the values to its native cursor.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private HashMap<String, Object> values;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    protected long collect400000(long cursor, long keyId, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3,
                                 int idStr4, String valueStr4) {
        return collect(keyId, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected long collect313311(long cursor, long keyId, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3,
                                 int idBA1, byte[] valueBA1, int idLong1, long valueLong1,
                                 int idLong2, long valueLong2, int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(keyId, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1,
                idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    private long collect(long keyId, int flags, Object... pairs) {
        if ((flags & PUT_FLAG_FIRST) != 0) values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            int id = (Integer) pairs[i];
            if (id == 0) continue;
            for (Property<T> property : entityInfo.getAllProperties()) {
                if (property.id == id) values.put(property.name, pairs[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        return boxStore.write(entityInfo, keyId, values);
    }
}
