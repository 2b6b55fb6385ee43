// Stand-in for Compose's Modifier chain: a plain list of (prop, value) tags that applyTo copies into a node.
package standin.compose;

import java.util.Arrays;

public final class ModifierChain implements X.q, X.n_2, androidx.compose.foundation.layout.FillElement, ui.Modifier,
        ui.UiModifier, ui.Mod, ui.BaseModifier, ui.BaseMod, ui.ModifierCompanion, modifier.Modifier,
        modifier.ModifierCompanion, app.modifiers.ModifierCompanion {
    public static final ModifierChain EMPTY = new ModifierChain(new Object[0]);

    private final Object[] tags;

    private ModifierChain(Object[] tags) {
        this.tags = tags;
    }

    public static ModifierChain of(Object modifier) {
        return modifier instanceof ModifierChain ? (ModifierChain) modifier
                : modifier == null ? EMPTY : new ModifierChain(new Object[]{"element", modifier});
    }

    public static ModifierChain with(Object modifier, String prop, Object value) {
        return of(modifier).then(new ModifierChain(new Object[]{prop, value}));
    }

    public static ModifierChain padding(Object modifier, float start, float top, float end, float bottom) {
        return with(modifier, "padding", new float[]{start, top, end, bottom});
    }

    @Override
    public ModifierChain then(X.q other) {
        Object[] more = of(other).tags;
        if (more.length == 0) {
            return this;
        }
        Object[] joined = Arrays.copyOf(tags, tags.length + more.length);
        System.arraycopy(more, 0, joined, tags.length, more.length);
        return new ModifierChain(joined);
    }

    public static void applyTo(Object modifier, UiNode node) {
        Object[] tags = of(modifier).tags;
        node.set("modifier", modifier);
        // A prop repeated in the chain keeps its last value, except padding, whose sides add up.
        // In Compose, an earlier size modifier bounds a later one instead, so
        // size(10.dp).size(20.dp) stays 10 dp.
        for (int i = 0; i < tags.length; i += 2) {
            Object value = tags[i + 1];
            if (tags[i].equals("padding") && node.props.get("padding") instanceof float[]) {
                float[] sum = ((float[]) node.props.get("padding")).clone();
                for (int k = 0; k < 4; k++) {
                    sum[k] += ((float[]) value)[k];
                }
                value = sum;
            }
            node.set((String) tags[i], value);
        }
    }
}
