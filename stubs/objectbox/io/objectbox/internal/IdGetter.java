// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
