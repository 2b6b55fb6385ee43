// Stand-in for androidx.compose.ui.ComposedModifierKt under its R8 name (b = then, d = materializeModifier).
package X;

import standin.compose.ModifierChain;

public final class a_2 {
    private a_2() {
    }

    public static ModifierChain b(q modifier, androidx.compose.foundation.g_2 scroll) {
        return ModifierChain.with(modifier, scroll.vertical ? "verticalScroll" : "horizontalScroll", scroll.state);
    }

    public static ModifierChain d(Object composer, q modifier) {
        return ModifierChain.of(modifier);
    }
}
