// Stand-in for androidx.compose.ui.graphics.Color.Companion under a renamed name.
package app.graphics;

public final class ColorDefaults {
    public static final long black = e0.t_2.b;

    private ColorDefaults() {
    }
}
