// Stand-in for androidx.compose.foundation.layout.BoxKt under its R8 name (e = maybeCachedBoxMeasurePolicy).
package s;

public final class r_2 {
    private r_2() {
    }

    public static standin.compose.Policy e(Object alignment, boolean propagateMinConstraints) {
        return new standin.compose.Policy("box", null, alignment);
    }
}
