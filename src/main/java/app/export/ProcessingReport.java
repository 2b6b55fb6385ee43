/*
 * Result holder that pairs the processed work items with failures, each failure a pair of strings.
 * Only the failure list is checked for null.
 */
package app.export;


import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessingReport {

    public final ArrayList<app.download.WorkItem> results;

    public final ArrayList<kotlin.Pair<String, String>> failures;

    public ProcessingReport(ArrayList arrayList, ArrayList arrayList2) {
        Intrinsics.checkNotNullParameter(arrayList2, "failures");
        this.results = arrayList;
        this.failures = arrayList2;
    }
}
