/*
 * Runs one of three static Query helpers on the stored query as a Callable. Selectors 0 and 1 are
 * explicit, and every other value goes to Query.d.
 */
package io.objectbox.query;

import java.util.concurrent.Callable;

public final class e_2 implements Callable {
    // Selects which query operation to run
    public final int a;
    public final Query b;

    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return Query.e(this.b);
            case 1:
                return Query.c(this.b);
            default:
                return Query.d(this.b);
        }
    }

    public e_2(Query query, int i) {
        this.a = i;
        this.b = query;
    }

}
