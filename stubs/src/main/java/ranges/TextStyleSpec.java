// Stand-in for kotlin.ranges.ClosedFloatingPointRange<Float> under a renamed name (also o2.a_2).
package ranges;

public class TextStyleSpec {
    public final float min;
    public final float max;

    public TextStyleSpec(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
