/*
 * Adapts a Query operation to CallWithHandle: call takes a native handle as a long and passes it,
 * with the query, to one of two static Query helpers.
 */
package io.objectbox.query;

import io.objectbox.internal.CallWithHandle;

public final class c implements CallWithHandle {
    // Selects which query operation to run with the handle
    public final int a;
    public final Query b;

    @Override
    public final Object call(long l) {
        switch (this.a) {
            case 0:
                return Query.h(this.b, l);
            // Every a except 0 uses Query.a.
            default:
                return Query.a(this.b, l);
        }
    }

    public c(Query query, int i) {
        this.a = i;
        this.b = query;
    }

}
