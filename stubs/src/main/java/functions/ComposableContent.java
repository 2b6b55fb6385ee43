// Stand-in for kotlin.jvm.functions.Function1 under a renamed name (implementors override invoke or f).
package functions;

public interface ComposableContent extends Function1 {
    default Object format(Object p) {
        return invoke(p);
    }
}
