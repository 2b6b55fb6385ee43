// Stand-in for androidx.compose.ui.text.style.TextDirection equality under a renamed name.
package app.text.style;

public final class FlagChecks {
    private FlagChecks() {
    }

    public static boolean has(int a, int b) {
        return a == b;
    }
}
