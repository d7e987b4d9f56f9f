// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NOT_NULL = 4;
}
