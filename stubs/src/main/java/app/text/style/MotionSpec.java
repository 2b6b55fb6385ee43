// Stand-in for androidx.compose.ui.text.style.TextMotion under a renamed name.
package app.text.style;

public final class MotionSpec {
    public static final MotionSpec STATIC = new MotionSpec();
}
