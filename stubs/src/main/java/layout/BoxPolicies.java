// Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy under a renamed name.
package layout;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static standin.compose.Policy box(Object alignment, boolean propagateMinConstraints) {
        return s.r_2.e(alignment, propagateMinConstraints);
    }
}
