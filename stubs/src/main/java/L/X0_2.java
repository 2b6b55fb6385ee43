// Stand-in for Compose's ProvidableCompositionLocal under its R8 name.
package L;

import kotlin.jvm.functions.Function0;

public class X0_2 extends runtime.ProvidableLocal {
    public X0_2(Function0<?> defaultValue) {
        super(defaultValue);
    }
}
