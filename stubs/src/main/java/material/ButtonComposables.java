// Stand-in for material3 Button, TextButton, OutlinedButton and HorizontalDivider under a renamed name.
package material;

public final class ButtonComposables {
    private ButtonComposables() {
    }

    /**
     * Shape, colors, elevation, border, contentPadding, interactionSource and changed are never
     * passed on, unlike material3 buttons, which use them.
     */
    public static void button(Object onClick, X.q modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content,
            Object composer, int changed, int defaults) {
        I.T0_2.button("filled", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Object onClick, X.q modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content,
            Object composer, int changed, int defaults) {
        I.T0_2.button("text", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void renderButton(Object onClick, X.q modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content,
            Object composer, int changed, int defaults) {
        I.T0_2.button("outlined", onClick, modifier, enabled, content, composer, defaults);
    }

    public static void divider(X.q modifier, float thickness, long color, Object composer, int changed) {
        I.T0_2.f(modifier, thickness, color, composer, changed);
    }
}
