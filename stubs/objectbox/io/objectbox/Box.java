// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
// Objects are rebuilt through the entity's constructor that takes every property in EntityInfo's order.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Returns the object's id; a new object (id 0) gets its id written back by the cursor. */
    public long put(T entity) {
        synchronized (store) {
            return info.getCursorFactory().createCursor(new Transaction(), 0, store).put(entity);
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<String, Object> values = store.table(info).get(id);
            return values == null ? null : read(id, values);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, ? extends Map<String, Object>> e : store.table(info).entrySet()) {
                all.add(read(e.getKey(), e.getValue()));
            }
            return all;
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            boolean removed = store.table(info).remove(id) != null;
            if (removed) store.save();
            return removed;
        }
    }

    private T read(long id, Map<String, Object> values) {
        Property<T>[] properties = info.getAllProperties();
        Class<?>[] types = new Class<?>[properties.length];
        Object[] args = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            types[i] = properties[i].type;
            args[i] = value(types[i], properties[i].isId ? id : values.get(properties[i].name));
        }
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + info.getEntityName(), e);
        }
    }

    /** Numbers come back in the width of their cursor slot; a missing primitive is 0. */
    private static Object value(Class<?> type, Object value) {
        if (type == int.class || type == Integer.class) {
            return value == null ? (type == int.class ? 0 : null) : ((Number) value).intValue();
        }
        if (type == long.class || type == Long.class) {
            return value == null ? (type == long.class ? 0L : null) : ((Number) value).longValue();
        }
        return value;
    }
}
