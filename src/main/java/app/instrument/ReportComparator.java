/*
 * Orders pairs of items for sorting, and each kind compares a different element type: instrument
 * data, error report data, doubles, files or integers. The kind chooses the comparison and also
 * fixes what the sorted collection must hold, because an element of the wrong type fails with
 * ClassCastException when compare casts it.
 */
package app.instrument;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.mikepenz.fastadapter.helpers.UndoHelper;

import java.io.File;
import java.util.Comparator;

public final class ReportComparator implements Comparator {
    // Selects which comparison this instance performs
    public final int kind;

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return ANRHandler.b((InstrumentData) left, (InstrumentData) right);
            case 1:
                return ((CrashHandler.Companion) null).b((InstrumentData) left, (InstrumentData) right);
            case 2:
                return ErrorReportHandler.a((ErrorReportData) left, (ErrorReportData) right);
            case 3:
                // Natural Double ordering: comparing 1.5 with 2.0 gives a negative result.
                // Double.compareTo also puts NaN above positive infinity and treats -0.0 as less
                // than 0.0.
                return ((Double) left).compareTo((Double) right);
            case 4:
                return CrashlyticsReportPersistence.c((File) left, (File) right);
            case 5:
                return CrashlyticsReportPersistence.a((File) left, (File) right);
            // Kind 6 and any unlisted value compare Integers through UndoHelper.
            default:
                return UndoHelper.a((Integer) left, (Integer) right);
        }
    }

    public ReportComparator(int i) {
        this.kind = i;
    }

}
