// Stand-in for androidx.compose.material3 AndroidMenu_androidKt under its R8 name (a DropdownMenu, shown only while expanded; b DropdownMenuItem).
package I;

import standin.compose.Content;
import standin.compose.Emit;

public final class q {
    private q() {
    }

    public static void a(boolean expanded, Object onDismissRequest, X.q modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation,
            Object border, Object content, Object composer, int changed, int defaults) {
        L.p_2 c = (L.p_2) composer;
        c.S(0x6d656e75);
        if (expanded) {
            // Offset, shape and colors are ignored, and no popup window is opened.
            Emit.container(composer, "menu", modifier, content, Emit.COLUMN_SCOPE, "expanded", true, "onDismiss",
                    onDismissRequest);
        }
        c.p(false);
    }

    public static void b(Object text, Object onClick, X.q modifier, Object leadingIcon, Object trailingIcon,
            boolean enabled, Object colors, Object contentPadding, Object interactionSource, Object composer,
            int changed) {
        // The enabled argument is ignored, so items always record as enabled, unlike Material 3.
        Emit.open(composer, "menuItem", modifier, "onClick", onClick, "enabled", true);
        Content.call(leadingIcon, composer, 0);
        Content.call(text, composer, 0);
        Content.call(trailingIcon, composer, 0);
        Emit.close(composer);
    }
}
