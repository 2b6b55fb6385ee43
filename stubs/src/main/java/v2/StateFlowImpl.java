// Stand-in for kotlinx.coroutines.flow.StateFlowImpl: one state flow that is every state-flow alias, over the real MutableStateFlow.
package v2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Forwards each member to a real kotlinx MutableStateFlow built from the initial value, so reads,
 * writes, compare-and-set and collection behave as that flow does.
 */
public final class StateFlowImpl<T> implements E<T>, flow.MutableStateFlow<T>, flows.StateFlow<T> {
    private final MutableStateFlow<T> flow;

    public StateFlowImpl(T initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public T getValue() {
        return flow.getValue();
    }

    @Override
    public void setValue(T value) {
        flow.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return flow.compareAndSet(expect, update);
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> completion) {
        return flow.emit(value, completion);
    }

    @Override
    public boolean tryEmit(T value) {
        return flow.tryEmit(value);
    }

    @Override
    public kotlinx.coroutines.flow.StateFlow<Integer> getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return flow.collect(collector, completion);
    }
}
