// Stand-in for the default fling scroll factor (DefaultScrollMotionDurationScaleFactor) under a renamed name.
package scrolling;

public final class FlingDefaults {
    public static final float scale = 1.0f;

    private FlingDefaults() {
    }
}
