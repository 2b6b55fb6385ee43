// Stand-in for androidx.compose.ui.text.style.Hyphens equality under a renamed name.
package app.text.style;

public final class HyphenChecks {
    private HyphenChecks() {
    }

    public static boolean same(int a, int b) {
        return a == b;
    }
}
