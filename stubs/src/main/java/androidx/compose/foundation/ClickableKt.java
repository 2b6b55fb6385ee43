// Stand-in for androidx.compose.foundation.ClickableKt (clickable and combinedClickable).
package androidx.compose.foundation;

import standin.compose.ModifierChain;

public final class ClickableKt {
    private ClickableKt() {
    }

    /**
     * Only records onClick in the chain; Compose's clickable also adds semantics and press
     * indication.
     */
    public static ModifierChain clickable(X.q modifier, Object onClick) {
        return ModifierChain.with(modifier, "onClick", onClick);
    }

    public static ModifierChain combinedClickable(X.q modifier, Object onLongClick, Object onClick) {
        return ModifierChain.with(clickable(modifier, onClick), "onLongClick", onLongClick);
    }
}
