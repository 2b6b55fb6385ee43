// Stand-in for androidx.compose.foundation.layout.SizeKt under its R8 name (a fillMaxWidth, b fillMaxSize, d height, f heightIn, i size, m width).
package androidx.compose.foundation.layout;

import standin.compose.ModifierChain;

public class c_2 {
    public static final FillElement a = ModifierChain.with(null, "fillMaxWidth", true);
    public static final FillElement b = ModifierChain.with(null, "fillMaxSize", true);

    public static ModifierChain d(X.q modifier, float height) {
        return ModifierChain.with(modifier, "height", height);
    }

    public static ModifierChain f(X.q modifier, float min, float max, int defaults) {
        return ModifierChain.with(modifier, "maxHeight", max);
    }

    public static ModifierChain i(X.q modifier, float size) {
        return ModifierChain.with(d(modifier, size), "width", size);
    }

    public static ModifierChain m(X.q modifier, float width) {
        return ModifierChain.with(modifier, "width", width);
    }
}
