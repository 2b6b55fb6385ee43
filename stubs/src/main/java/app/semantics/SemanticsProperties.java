// Stand-in for androidx.compose.ui.semantics.SemanticsProperties (the scroll keys) under a renamed name.
package app.semantics;

public final class SemanticsProperties {
    public static final SemanticsKey SCROLL_BY = new SemanticsKey();
    public static final SemanticsKey SCROLL_RANGE = new SemanticsKey();

    private SemanticsProperties() {
    }
}
