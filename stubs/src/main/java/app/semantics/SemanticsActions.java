// Stand-in for androidx.compose.ui.semantics.SemanticsActions (scrollBy) under a renamed name.
package app.semantics;

public final class SemanticsActions {
    public static final SemanticsKey scrollBy = new SemanticsKey();

    private SemanticsActions() {
    }
}
