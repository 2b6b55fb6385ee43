// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under a renamed name.
package flows;

public interface StateFlow<T> extends kotlinx.coroutines.flow.MutableStateFlow<T> {
    // Raw parameters: overrides both Flow.collect and SharedFlow.collect, whose generic forms clash in Java.
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion);
}
