package app.export;

import j2.Intrinsics;

import java.util.ArrayList;

/**
 * Results and failures from one processing run. Failures must be non-null.
 */
public final class ProcessingReport {

    public final ArrayList<app.download.WorkItem> results;

    public final ArrayList<kotlin.Pair<String, String>> failures;

    public ProcessingReport(ArrayList arrayList, ArrayList arrayList2) {
        Intrinsics.e("failures", arrayList2);
        this.results = arrayList;
        this.failures = arrayList2;
    }
}
