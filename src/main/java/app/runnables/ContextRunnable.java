/*
 * Runnable that applies one of two ActivityExtensionsKt context actions to the captured context.
 */
package app.runnables;

import android.content.Context;

import com.hello.callerid.application.extinsions.ActivityExtensionsKt;

public final class ContextRunnable implements Runnable {
    // Selects which context action to run
    public final int kind;
    /**
     * Held as a strong reference for as long as this runnable stays reachable.
     */
    public final Context context;

    public ContextRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActivityExtensionsKt.runAlternateContextAction(this.context);
                return;
            // Any kind other than 0 runs runContextAction.
            default:
                ActivityExtensionsKt.runContextAction(this.context);
                return;
        }
    }
}
