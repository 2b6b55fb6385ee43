// Stand-in for Compose's ProvidableCompositionLocal under a renamed name.
package runtime;

import kotlin.jvm.functions.Function0;

public class ProvidableLocal extends Local {
    public ProvidableLocal(Function0<?> defaultValue) {
        super(defaultValue);
    }
}
