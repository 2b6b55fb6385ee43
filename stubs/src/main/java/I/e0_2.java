// Stand-in for androidx.compose.material3.ChipKt under its R8 name (a = FilterChip; R8 passes a placeholder for enabled).
package I;

public final class e0_2 {
    private e0_2() {
    }

    public static void a(boolean selected, Object onClick, Object label, X.q modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Object elevation, Object border,
            Object interactionSource, Object composer, int changed, int defaults) {
        standin.compose.Emit.container(composer, "chip", modifier, label, null, "onClick", onClick, "selected",
                selected, "enabled", true);
    }
}
