// Stand-in for androidx.compose.material3 DropdownMenu under a renamed name.
package material;

public final class Switch {
    private Switch() {
    }

    public static void renderSwitch(boolean expanded, Object onDismissRequest, X.q modifier, long offset,
            Object scrollState, Object properties, Object shape, long containerColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Object composer, int changed, int defaults) {
        I.q.a(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
                tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }
}
