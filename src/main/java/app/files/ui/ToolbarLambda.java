/*
 * Captures the arguments of a LabeledSlider call so that e can replay it later with a fresh
 * composer. Each invocation passes the stored fields unchanged, adjusting only the changed flags.
 */
package app.files.ui;

import L.p_2;
import i2.c_2;
import i2.e_2;

public final class ToolbarLambda implements e_2 {
    public final String label;
    public final float value;
    public final ranges.TextStyleSpec range;
    public final functions.ComposableContent onValueChange;
    public final float step;
    public final functions.ComposableContent valueLabel;
    public final int changed;
    public final int defaults;

    public ToolbarLambda(String label, float value, ranges.TextStyleSpec range, functions.ComposableContent onValueChange, float step, functions.ComposableContent valueLabel,
            int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.range = range;
        this.onValueChange = onValueChange;
        this.step = step;
        this.valueLabel = valueLabel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        Integer changedValue = (Integer) obj2;
        // The cast fails if obj2 is not an Integer, and the unboxing throws on null. The value
        // itself is ignored.
        changedValue.intValue();
        // Setting the low bit before L.d_2.V means that, for example, 6 becomes 7, while 7 stays
        // 7.
        int flags = L.d_2.V(this.changed | 1);
        ReaderComposablesKt.LabeledSlider(this.label, this.value, this.range, this.onValueChange, this.step,
                this.valueLabel, composer, flags, this.defaults);
        return U1.o_2.a;
    }
}
