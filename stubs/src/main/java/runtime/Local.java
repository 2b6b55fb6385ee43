// Stand-in for Compose's CompositionLocal under a renamed name: nothing provides locals here, so reading one gives its default.
package runtime;

import kotlin.jvm.functions.Function0;

public class Local {
    /** Gives the default value, asked on every read. */
    public final Function0<?> defaultValue;

    public Local(Function0<?> defaultValue) {
        this.defaultValue = defaultValue;
    }
}
