// Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy under a renamed name.
package layout;

public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static standin.compose.Policy rememberPolicy(Object alignment, boolean propagateMinConstraints) {
        return s.r_2.e(alignment, propagateMinConstraints);
    }
}
