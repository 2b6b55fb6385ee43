// Stand-in for androidx.compose.material3.IconKt under its R8 name (a = Icon(imageVector)): shows as its content description.
package I;

public final class I0_2 {
    private I0_2() {
    }

    public static void a(k0.e_2 icon, String contentDescription, X.q modifier, long tint, Object composer, int changed,
            int defaults) {
        standin.compose.Emit.leaf(composer, "icon", modifier, "contentDescription", contentDescription, "name",
                icon.name, "tint", tint);
    }
}
