// Stand-in for R8-merged material3 composables: b Button, e FilledTonalButton, k TextButton, g IconButton, f HorizontalDivider, j SnackbarHost.
package I;

import standin.compose.Emit;

public final class T0_2 {
    private T0_2() {
    }

    public static void button(String style, Object onClick, X.q modifier, boolean enabled, Object content,
            Object composer, int defaults) {
        Emit.container(composer, "button", modifier, content, s.W_2.a, "onClick", onClick, "enabled",
                !Emit.given(defaults, 2) || enabled, "style", style);
    }

    /**
     * Shape, colors, elevation, border and padding are ignored, and button kinds differ only in
     * their style tag.
     */
    public static void b(Object onClick, X.q modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Object composer,
            int changed, int defaults) {
        button("filled", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void e(Object onClick, X.q modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Object composer,
            int changed, int defaults) {
        button("tonal", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void k(Object onClick, X.q modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Object composer,
            int changed, int defaults) {
        button("text", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void g(Object onClick, X.q modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Object composer, int changed, int defaults) {
        Emit.container(composer, "iconButton", modifier, content, null, "onClick", onClick, "enabled",
                !Emit.given(defaults, 2) || enabled);
    }

    public static void f(X.q modifier, float thickness, long color, Object composer, int changed) {
        // Thickness and color are ignored, unlike Material 3.
        Emit.leaf(composer, "divider", modifier);
    }

    public static void j(o3_2 state, X.q modifier, Object snackbar, Object composer, int changed) {
        Emit.open(composer, "snackbarHost", modifier, "message", state.message);
        if (state.message != null) {
            // The snackbar slot is never called, and the message shows as plain text instead.
            Emit.leaf(composer, "text", null, "text", state.message);
        }
        Emit.close(composer);
    }
}
