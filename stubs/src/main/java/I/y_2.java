// Stand-in for androidx.compose.material3.AppBarKt under its R8 name (b = TopAppBar, R8-specialised).
package I;

import standin.compose.Content;
import standin.compose.Emit;

public final class y_2 {
    private y_2() {
    }

    public static void b(Object title, X.q modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Object composer, int changed) {
        // Height, insets and colors are ignored, unlike Material 3 TopAppBar.
        Emit.open(composer, "topBar", modifier);
        Content.call(navigationIcon, composer, 0);
        Content.call(title, composer, 0);
        Content.call(actions, s.W_2.a, composer, 0);
        Emit.close(composer);
    }
}
