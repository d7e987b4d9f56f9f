/*
 * Forwards focus changes either to the location picker or to a datepicker helper, depending on
 * kind.
 */
package com.fenlelia.leku;

import android.view.View;
import android.widget.EditText;

public final class d_2 implements android.view.View.OnFocusChangeListener {

    public final int a;
    /**
     * Kind 0 needs a LocationPickerActivity. Every other kind needs an EditText array.
     */
    public final Object b;

    @Override
    public final void onFocusChange(
            View view, boolean hasFocus) {
        switch (this.a) {
            case 0:
                LocationPickerActivity.g((LocationPickerActivity) this.b, view, hasFocus);
                return;
            default:
                // The whole array is passed, so the helper sees every field and not just the one
                // whose focus changed.
                com.google.android.material.datepicker.c.a((EditText[]) this.b, view, hasFocus);
                return;
        }
    }

    public d_2(Object target, int kind) {

        this.a = kind;
        this.b = target;

    }
}
