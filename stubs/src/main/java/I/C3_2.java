// Stand-in for androidx.compose.material3.SurfaceKt under its R8 name (a = Surface).
package I;

public final class C3_2 {
    private C3_2() {
    }

    public static void a(X.q modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Emit.container(composer, "surface", modifier, content, null);
    }
}
