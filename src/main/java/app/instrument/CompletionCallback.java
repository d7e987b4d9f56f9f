/*
 * Receives a Graph API response for a batch of instrument reports and passes the same report list,
 * together with the response, to an ANR handler or a crash handler.
 */
package app.instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class CompletionCallback implements GraphRequest.Callback {
    // Selects which handler receives the response
    public final int kind;
    /**
     * List captured at construction; it is forwarded with the response and not read here.
     */
    public final List reports;

    public CompletionCallback(List list, int i) {
        this.kind = i;
        this.reports = list;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.kind) {
            case 0:
                ANRHandler.a(this.reports, graphResponse);
                return;
            // Every kind except 0 takes this branch.
            default:
                ((CrashHandler.Companion) null).a(this.reports, graphResponse);
                return;
        }
    }

}
