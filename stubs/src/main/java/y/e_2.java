// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt under its R8 name (a = RoundedCornerShape(dp)): a corner radius tag.
package y;

public final class e_2 {
    private e_2() {
    }

    public static Float a(int radius) {
        return (float) radius;
    }
}
