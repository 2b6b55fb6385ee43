// Stand-in for androidx.compose.material3.Slider under a renamed name (R8 passes a placeholder for enabled).
package material;

public final class Slider {
    private Slider() {
    }

    public static void renderSlider(float value, Object onValueChange, X.q modifier, boolean enabled,
            ranges.TextStyleSpec valueRange, int steps, Object onValueChangeFinished, Object colors,
            Object interactionSource, Object composer, int changed) {
        standin.compose.Emit.leaf(composer, "slider", modifier, "value", value, "range",
                new float[]{valueRange.min, valueRange.max}, "steps", steps, "onValueChange", onValueChange);
    }
}
