/*
 * Sends click events to one of four LocationPickerActivity handlers, chosen by a fixed kind
 * number.
 */
package com.fenlelia.leku;

import android.view.View;

public final class b_2 implements android.view.View.OnClickListener {

    /**
     * Kinds 0, 1 and 2 select m, o and p. Any other value, such as 3, selects j.
     */
    public final int a;
    public final LocationPickerActivity b;

    @Override
    public final void onClick(
            View view) {
        // The clicked view is passed through so the handler can tell which control fired.
        switch (this.a) {
            case 0:
                LocationPickerActivity.m(this.b, view);
                return;
            case 1:
                LocationPickerActivity.o(this.b, view);
                return;
            case 2:
                LocationPickerActivity.p(this.b, view);
                return;
            default:
                LocationPickerActivity.j(this.b, view);
                return;
        }
    }

    public b_2(LocationPickerActivity locationPickerActivity, int kind) {

        this.a = kind;
        this.b = locationPickerActivity;

    }
}
