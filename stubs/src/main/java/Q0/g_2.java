// Stand-in for an R8-merged class: kotlin.comparisons, ArraysKt.copyOfRange, CoroutineContext.Element defaults, BouncyCastle Arrays.clone.
package Q0;

import java.util.Comparator;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static Comparator o(Function1 first, Function1 second) {
        return kotlin.comparisons.ComparisonsKt.compareBy(first, second);
    }

    public static int p(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static byte[] s(byte[] data, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(data, from, to);
    }

    public static byte[] m(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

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
