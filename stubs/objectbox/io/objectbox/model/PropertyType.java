// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
package io.objectbox.model;

public final class PropertyType {
    public static final int Int = 5;
    public static final int Long = 6;
    public static final int String = 9;
}
