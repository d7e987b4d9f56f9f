/*
 * Wraps an ArrayList of PreferredLanguagesItem so that the Object-typed List queries (contains,
 * indexOf, lastIndexOf, remove) pass a type check first and then go to typed overloads that call
 * the ArrayList implementation. Arguments that are not items are rejected before any search:
 * contains and remove give false, while indexOf and lastIndexOf give -1.
 */
package com.hello.callerid.data.remote.models.response;

import java.util.ArrayList;

public final class PreferredLanguages extends ArrayList<PreferredLanguagesItem> {
    public boolean contains(PreferredLanguagesItem preferredLanguagesItem) {
        return super.contains(preferredLanguagesItem);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        // A null argument fails instanceof, so contains(null) through this override is false even
        // if the list holds a null element; only the typed overload reaches the ArrayList search
        // for null.
        if (obj instanceof PreferredLanguagesItem) {
            return contains((PreferredLanguagesItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(PreferredLanguagesItem preferredLanguagesItem) {
        return super.indexOf(preferredLanguagesItem);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (obj instanceof PreferredLanguagesItem) {
            return indexOf((PreferredLanguagesItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(PreferredLanguagesItem preferredLanguagesItem) {
        return super.lastIndexOf(preferredLanguagesItem);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof PreferredLanguagesItem) {
            return lastIndexOf((PreferredLanguagesItem) obj);
        }
        return -1;
    }

    /**
     * Delegates through removeAt to ArrayList.remove(int), so an index outside 0..size()-1 throws
     * IndexOutOfBoundsException.
     */
    public final PreferredLanguagesItem removeItemAt(int index) {
        return removeAt(index);
    }

    public boolean remove(PreferredLanguagesItem preferredLanguagesItem) {
        return super.remove(preferredLanguagesItem);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        if (obj instanceof PreferredLanguagesItem) {
            return remove((PreferredLanguagesItem) obj);
        }
        return false;
    }

    public PreferredLanguagesItem removeAt(int index) {
        // The int argument selects remove(int), not the Object overrides above, so this removes by
        // position and returns the removed item.
        return remove(index);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int size() {
        return getSize();
    }
}
