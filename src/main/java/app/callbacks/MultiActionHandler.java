/*
 * Bundles three captured objects so that one instance can act as a transport critical section, a
 * task continuation, a notification extender or a popup-menu listener. Each interface method casts
 * the three fields to the types its static target expects and passes them first, then any argument
 * the framework supplies, and returns that target's result unchanged. Which method works depends
 * on the types stored at construction, because a stored object of another class fails with
 * ClassCastException at the first cast when that callback fires.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NotificationCompat;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hello.callerid.application.notification.NotificationServiceExtension;
import com.hello.callerid.ui.home.fragments.dialer.DialerFragment;

// Forwards each callback to its target with the three captured values
public final class MultiActionHandler implements SynchronizationGuard.CriticalSection, Continuation, NotificationCompat.Extender, PopupMenu.OnMenuItemClickListener {
    /**
     * Receiver of every call: the scheduler, notification extension, dialer fragment or remote
     * config instance, depending on which callback runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionHandler(Object o, Object o1, Object o2) {
        this.first = o;
        this.second = o1;
        this.third = o2;
    }

    /**
     * The synchronization guard receives whatever object DefaultScheduler.b returns from inside
     * its critical section.
     */
    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override // androidx.core.app.NotificationCompat.Extender
    public final NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return NotificationServiceExtension.buildNotification((NotificationServiceExtension) this.first, (Uri) this.second, (Bitmap) this.third, builder);
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The two strings reach the dialer fragment ahead of the clicked item, and the returned
        // boolean tells PopupMenu whether the click was handled.
        return DialerFragment.onPopupMenuItemClick((DialerFragment) this.first, (String) this.second, (String) this.third, menuItem);
    }

    /**
     * The task passed in by the continuation goes last, after the two tasks stored at
     * construction.
     */
    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.first, (Task) this.second, (Task) this.third, task);
    }
}
