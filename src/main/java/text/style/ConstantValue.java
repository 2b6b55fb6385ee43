/*
 * ValueHolder that always returns the boolean fixed at construction, boxed on each read.
 */
package text.style;

import runtime.ValueHolder;

public final class ConstantValue implements ValueHolder {
    public final boolean value;

    public ConstantValue(boolean z) {
        this.value = z;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
