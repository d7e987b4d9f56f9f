/*
 * Wraps one PropertyQuery operation as a Callable, so the query's static helpers can run wherever
 * only a Callable is accepted. The integer a picks one of nineteen distinct helpers, and b is the
 * query passed to it. call returns the helper's result as it is, and any exception the helper
 * raises propagates out of call.
 */
package io.objectbox.query;

import java.util.concurrent.Callable;

public final class b_2 implements Callable {
    // Selects which property query operation to run
    public final int a;
    /**
     * Query handed to the chosen helper; it is fixed at construction.
     */
    public final PropertyQuery b;

    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return PropertyQuery.b(this.b);
            case 1:
                return PropertyQuery.c(this.b);
            case 2:
                return PropertyQuery.l(this.b);
            case 3:
                return PropertyQuery.a(this.b);
            case 4:
                return PropertyQuery.e(this.b);
            case 5:
                return PropertyQuery.p(this.b);
            case 6:
                return PropertyQuery.q(this.b);
            case 7:
                return PropertyQuery.d(this.b);
            case 8:
                return PropertyQuery.i(this.b);
            case 9:
                return PropertyQuery.k(this.b);
            case 10:
                return PropertyQuery.m(this.b);
            case 11:
                return PropertyQuery.h(this.b);
            case 12:
                return PropertyQuery.f(this.b);
            case 13:
                return PropertyQuery.s(this.b);
            case 14:
                return PropertyQuery.r(this.b);
            case 15:
                return PropertyQuery.o(this.b);
            case 16:
                return PropertyQuery.n(this.b);
            case 17:
                return PropertyQuery.j(this.b);
            // Selector 18 and any value outside 0 to 17 run PropertyQuery.g.
            default:
                return PropertyQuery.g(this.b);
        }
    }

    public b_2(PropertyQuery query, int i) {
        this.a = i;
        this.b = query;
    }

}
