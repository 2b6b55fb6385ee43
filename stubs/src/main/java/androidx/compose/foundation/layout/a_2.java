// Stand-in for androidx.compose.foundation.layout.PaddingKt under its R8 name (h PaddingValues, i all, j h/v, k h/v default, l s/t/e/b, m s/t/e/b default).
package androidx.compose.foundation.layout;

import standin.compose.ModifierChain;

public class a_2 {
    public static ModifierChain h(X.q modifier, s.N_2 values) {
        // Any PaddingValues other than s.O_2 throws ClassCastException here.
        s.O_2 v = (s.O_2) values;
        return ModifierChain.padding(modifier, v.start, v.top, v.end, v.bottom);
    }

    public static ModifierChain i(X.q modifier, float all) {
        return ModifierChain.padding(modifier, all, all, all, all);
    }

    public static ModifierChain j(X.q modifier, float horizontal, float vertical) {
        return ModifierChain.padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    /**
     * k and m ignore the defaults mask, where Compose gives each defaulted side 0.dp.
     */
    public static ModifierChain k(X.q modifier, float horizontal, float vertical, int defaults) {
        return j(modifier, horizontal, vertical);
    }

    public static ModifierChain l(X.q modifier, float start, float top, float end, float bottom) {
        return ModifierChain.padding(modifier, start, top, end, bottom);
    }

    public static ModifierChain m(X.q modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierChain.padding(modifier, start, top, end, bottom);
    }
}
