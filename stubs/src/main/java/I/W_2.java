// Stand-in for androidx.compose.material3.CheckboxKt under its R8 name (a = Checkbox; R8 passes a placeholder for enabled).
package I;

public final class W_2 {
    private W_2() {
    }

    public static void a(boolean checked, Object onCheckedChange, X.q modifier, boolean enabled, Object colors,
            Object interactionSource, Object composer, int changed) {
        standin.compose.Emit.leaf(composer, "checkbox", modifier, "checked", checked, "onCheckedChange",
                onCheckedChange, "enabled", true);
    }
}
