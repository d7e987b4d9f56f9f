// Stands in for ObjectBox on machines without its native library (pom.xml, profile objectbox-standin).
// Each put is written to the store's file at once, so a transaction holds nothing.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
