// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its R8 name (i = compareAndSet).
package v2;

public interface E extends kotlinx.coroutines.flow.MutableStateFlow {
    default boolean i(Object expect, Object update) {
        return compareAndSet(expect, update);
    }
}
