/*
 * Click listener that carries two objects and forwards both, plus the clicked view, to a static
 * helper chosen by kind.
 */
package com.fenlelia.leku;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.hello.callerid.data.remote.models.response.Email;
import com.hello.callerid.databinding.ItemContactEmailBinding;
import com.hello.callerid.ui.contactDetails.items.ItemContactEmail;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.utils.EventHookUtilKt;

public final class e_2 implements android.view.View.OnClickListener {

    public final int a;
    public final Object b;
    /**
     * The second argument's type depends on kind. It is the FloatingActionButton for kind 0, the
     * wrapped OnClickListener for kind 1, the Email for kind 2, and the EventHook otherwise.
     */
    public final Object c;

    @Override
    public final void onClick(
            View view) {
        // Any kind other than 0, 1 or 2 expects a RecyclerView ViewHolder and an EventHook.
        switch (this.a) {
            case 0:
                LocationPickerActivity.k((LocationPickerActivity) this.b, (FloatingActionButton) this.c, view);
                return;
            case 1:
                Snackbar.A((Snackbar) this.b, (View.OnClickListener) this.c, view);
                return;
            case 2:
                ItemContactEmail.sendEmail((ItemContactEmailBinding) this.b, (Email) this.c, view);
                return;
            default:
                EventHookUtilKt.c((RecyclerView.ViewHolder) this.b, (EventHook) this.c, view);
                return;
        }
    }

    /**
     * Kind comes first here, unlike the target-then-kind order in the other dispatchers.
     */
    public e_2(int kind, Object target, Object extra) {

        this.a = kind;
        this.b = target;
        this.c = extra;

    }
}
