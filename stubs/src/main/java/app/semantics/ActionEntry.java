// Stand-in for androidx.compose.ui.semantics.ScrollAxisRange under a renamed name (maxValue = a Function0 of Float).
package app.semantics;

public final class ActionEntry {
    public final app.functions.Callback0 maxValue;

    public ActionEntry(app.functions.Callback0 maxValue) {
        this.maxValue = maxValue;
    }
}
