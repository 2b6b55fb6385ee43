// Stand-in for Compose's SnapshotMutableStateImpl under its R8 name: the one state class behind every state name.
package L;

import standin.compose.Content;
import standin.compose.Recomposer;

public final class j0_2 implements runtime.MutableState, runtime.MutableValue, f0_2, runtime.LazyValue, runtime.Derived {
    private final runtime.RuntimeToken policy;
    /** derivedStateOf's calculation, run on every read; null for a plain state. */
    private final Object calc;
    private volatile Object value;

    public j0_2(Object value, runtime.RuntimeToken policy) {
        this.value = value;
        this.policy = policy;
        this.calc = null;
    }

    public j0_2(Object calc) {
        this.policy = runtime.RuntimeToken.NEVER_EQUAL;
        this.calc = calc;
    }

    @Override
    public Object getValue() {
        return calc != null ? Content.call(calc) : value;
    }

    /** A write that changes the value schedules a recomposition. */
    @Override
    public void setValue(Object value) {
        if (!policy.equivalent(this.value, value)) {
            this.value = value;
            Recomposer.invalidate();
        }
    }

    @Override
    public float g() {
        return ((Number) getValue()).floatValue();
    }
}
