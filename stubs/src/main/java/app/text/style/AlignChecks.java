// Stand-in for androidx.compose.ui.text.style.TextAlign equality under a renamed name.
package app.text.style;

public final class AlignChecks {
    private AlignChecks() {
    }

    public static boolean same(int a, int b) {
        return a == b;
    }
}
