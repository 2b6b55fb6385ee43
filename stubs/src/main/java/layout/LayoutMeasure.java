// Stand-in for androidx.compose.foundation.layout Row/Column measure-policy factories under a renamed name.
package layout;

import standin.compose.Policy;

public final class LayoutMeasure {
    private LayoutMeasure() {
    }

    public static Policy row(Object arrangement, Object alignment, Object composer, int changed) {
        return s.T_2.a(arrangement, alignment, composer, changed);
    }

    public static Policy columnMeasurePolicy(Object arrangement, Object composer, int changed) {
        return s.t_2.a(arrangement, composer, changed);
    }

    /**
     * Ignores composer and changed; the library's factories remember the policy.
     */
    public static Policy rememberMeasure(Object arrangement, Object alignment, Object composer, int changed) {
        return new Policy("column", arrangement, alignment);
    }
}
