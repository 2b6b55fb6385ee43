// Stand-in for Compose's calling convention: invokes a content or callback lambda, whatever its interface, with the arguments it takes.
package standin.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class Content {
    private Content() {
    }

    /**
     * Calls block (a Kotlin FunctionN, which every R8 and renamed function name extends, or a
     * T.a_2 wrapper; null does nothing). A block taking fewer arguments gets the last ones, e.g.
     * (composer, changed) of (scope, composer, changed); one taking more gets nulls in front.
     */
    @SuppressWarnings("unchecked")
    public static Object call(Object block, Object... args) {
        if (block instanceof T.a_2) {
            return call(((T.a_2) block).block, args);
        }
        if (block == null) {
            return null;
        }
        int arity = arity(block, args.length);
        Object[] a = new Object[arity];
        for (int i = arity - 1, j = args.length - 1; i >= 0 && j >= 0; i--, j--) {
            a[i] = args[j];
        }
        switch (arity) {
            case 0:
                return ((Function0<?>) block).invoke();
            case 1:
                return ((Function1<Object, ?>) block).invoke(a[0]);
            case 2:
                return ((Function2<Object, Object, ?>) block).invoke(a[0], a[1]);
            case 3:
                return ((Function3<Object, Object, Object, ?>) block).invoke(a[0], a[1], a[2]);
            default:
                return ((Function4<Object, Object, Object, Object, ?>) block).invoke(a[0], a[1], a[2], a[3]);
        }
    }

    private static int arity(Object block, int wanted) {
        if (takes(block, wanted)) {
            return wanted;
        }
        for (int n = 4; n >= 0; n--) {
            if (takes(block, n)) {
                return n;
            }
        }
        throw new IllegalArgumentException("not a function: " + block.getClass().getName());
    }

    private static boolean takes(Object block, int n) {
        switch (n) {
            case 0:
                return block instanceof Function0;
            case 1:
                return block instanceof Function1;
            case 2:
                return block instanceof Function2;
            case 3:
                return block instanceof Function3;
            case 4:
                return block instanceof Function4;
            default:
                return false;
        }
    }
}
