// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its R8 name (i = compareAndSet).
package v2;

public interface E<T> extends kotlinx.coroutines.flow.MutableStateFlow<T> {
    // Raw parameters: overrides both Flow.collect and SharedFlow.collect, whose generic forms clash in Java.
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion);

    @SuppressWarnings("unchecked")
    default boolean i(Object expect, Object update) {
        return compareAndSet((T) expect, (T) update);
    }
}
