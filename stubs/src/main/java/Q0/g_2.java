// Stand-in for an R8-merged class: CoroutineContext.Element defaults (get, fold, minusKey).
package Q0;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {

    public static <E extends CoroutineContext.Element> E z(CoroutineContext.Element element, CoroutineContext.Key key) {
        return (E) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static <C extends CoroutineContext> C O(CoroutineContext.Element element, CoroutineContext context) {
        return (C) CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static <C extends CoroutineContext> C K(CoroutineContext.Element element, CoroutineContext.Key key) {
        return (C) CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
