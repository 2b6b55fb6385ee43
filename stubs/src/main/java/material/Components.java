// Stand-in for material3 composables no decompiled file calls yet (Scaffold, AlertDialog, BottomAppBar, Card, Switch, SegmentedButton), under their real names.
package material;

import standin.compose.Content;
import standin.compose.Emit;

public final class Components {
    private Components() {
    }

    public static void Scaffold(X.q modifier, Object topBar, Object bottomBar, Object snackbarHost, Object content,
            Object composer, int changed) {
        Emit.open(composer, "scaffold", modifier);
        Content.call(topBar, composer, 0);
        // Content always receives s.O_2(0, 0, 0, 0), whereas material3 Scaffold passes padding
        // measured from its top and bottom bars.
        Content.call(content, new s.O_2(0, 0, 0, 0), composer, 0);
        Content.call(bottomBar, composer, 0);
        Content.call(snackbarHost, composer, 0);
        Emit.close(composer);
    }

    public static void AlertDialog(Object onDismissRequest, Object confirmButton, X.q modifier, Object dismissButton,
            Object icon, Object title, Object text, Object composer, int changed) {
        Emit.open(composer, "dialog", modifier, "onDismiss", onDismissRequest);
        Content.call(icon, composer, 0);
        Content.call(title, composer, 0);
        Content.call(text, composer, 0);
        Content.call(dismissButton, composer, 0);
        Content.call(confirmButton, composer, 0);
        Emit.close(composer);
    }

    public static void BottomAppBar(X.q modifier, Object content, Object composer, int changed) {
        Emit.container(composer, "bottomBar", modifier, content, s.W_2.a);
    }

    public static void Card(Object onClick, X.q modifier, Object content, Object composer, int changed) {
        Emit.container(composer, "card", modifier, content, Emit.COLUMN_SCOPE, "onClick", onClick);
    }

    public static void Switch(boolean checked, Object onCheckedChange, X.q modifier, boolean enabled, Object composer,
            int changed) {
        Emit.leaf(composer, "switch", modifier, "checked", checked, "onCheckedChange", onCheckedChange, "enabled",
                enabled);
    }

    /**
     * The scope argument is ignored, and enabled is always reported as true.
     */
    public static void SegmentedButton(Object scope, boolean selected, Object onClick, X.q modifier, Object label,
            Object composer, int changed) {
        Emit.container(composer, "segmentedButton", modifier, label, null, "onClick", onClick, "selected", selected,
                "enabled", true);
    }
}
