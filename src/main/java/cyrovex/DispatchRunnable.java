/*
 * Runnable that defers one of two calls, a suggested-events click handler or a transport
 * scheduling step. The constructor used fixes which one runs, because each constructor sets its
 * own kind.
 */
package cyrovex;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * Set only by the constructors: 0 for the JSON form and 1 for the scheduler form.
     */
    public final int kind;
    public final Object first;
    public final Object  second;
    public final Object  third;
    public final Object fourth;

    @Override
    public final void run() {
        // Only 0 selects the click path, so the scheduler constructor's 1 reaches the default
        // branch.
        switch (this.kind) {
            case 0:
                // Slots are read back as they were filled, with the listener in fourth and the
                // second string in third. This rebuilds the constructor's argument order of
                // object, text, listener, text.
                ViewOnClickListener.a((JSONObject) this.first, (String) this.second, (ViewOnClickListener) this.fourth, (String) this.third);
                return;
            default:
                DefaultScheduler.a((DefaultScheduler) this.first, (TransportContext) this.second, (TransportScheduleCallback) this.third, (EventInternal) this.fourth);
                return;
        }
    }

    /**
     * Captures the scheduler, context, callback and event in argument order so run can hand all
     * four to the scheduler helper later.
     */
    public DispatchRunnable(DefaultScheduler datatransportRuntimeSchedulingDefaultScheduler, TransportContext datatransportRuntimeTransportContext, TransportScheduleCallback datatransportTransportScheduleCallback, EventInternal datatransportRuntimeEventInternal) {
        this.kind =  1;
        this.first = datatransportRuntimeSchedulingDefaultScheduler;
        this.second = datatransportRuntimeTransportContext;
        this.third = datatransportTransportScheduleCallback;
        this.fourth = datatransportRuntimeEventInternal;
    }


    /**
     * The listener goes in fourth and the second string in third, matching the slots read by run.
     */
    public DispatchRunnable(JSONObject jsonObject, String firstText, ViewOnClickListener viewOnClickListener, String secondText) {
        this.kind =  0;
        this.first = jsonObject;
        this.second = firstText;
        this.fourth =  viewOnClickListener;
        this.third = secondText;
    }
}
