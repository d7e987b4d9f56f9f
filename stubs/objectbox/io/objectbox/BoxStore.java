// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
// All objects are held in memory and the whole store is written to <directory>/data on each change.
package io.objectbox;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore implements Closeable {
    private final File file;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** entity name -> object id -> property name -> value */
    private HashMap<String, TreeMap<Long, HashMap<String, Object>>> objects = new HashMap<>();
    /** entity name -> last id given, so ids of removed objects are not given again */
    private HashMap<String, Long> lastIds = new HashMap<>();

    @SuppressWarnings("unchecked")
    BoxStore(File directory, List<EntityInfo<?>> entityInfos) {
        for (EntityInfo<?> info : entityInfos) entities.put(info.getEntityClass(), info);
        directory.mkdirs();
        file = new File(directory, "data");
        if (!file.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            objects = (HashMap<String, TreeMap<Long, HashMap<String, Object>>>) in.readObject();
            lastIds = (HashMap<String, Long>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** Every change is already in the file. */
    public void close() {
    }

    synchronized TreeMap<Long, HashMap<String, Object>> table(EntityInfo<?> info) {
        return objects.computeIfAbsent(info.getDbName(), name -> new TreeMap<>());
    }

    synchronized long write(EntityInfo<?> info, long id, HashMap<String, Object> values) {
        long lastId = lastIds.getOrDefault(info.getDbName(), 0L);
        if (id == 0) id = lastId + 1;
        lastIds.put(info.getDbName(), Math.max(id, lastId));
        table(info).put(id, values);
        save();
        return id;
    }

    synchronized void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
            out.writeObject(lastIds);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
