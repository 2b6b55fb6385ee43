// Stand-in for a ComposeUiNode setter (SetModifier, SetMeasurePolicy ...) under its R8 name: puts its value in the node's props.
package v0;

import standin.compose.ModifierChain;
import standin.compose.UiNode;

public final class h_2 implements node.NodeSetter, node.NodeUpdater, node.UpdateScope, uinode.NodeSetter {
    /** The prop written, or null for what the plain tree does not keep (locals, key hash). */
    private final String prop;

    h_2(String prop) {
        this.prop = prop;
    }

    public void apply(UiNode node, Object value) {
        if (prop != null) {
            node.set(prop, value);
        }
        if ("modifier".equals(prop)) {
            ModifierChain.applyTo(value, node);
        }
    }
}
