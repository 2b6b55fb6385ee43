// Stand-in for Compose's DisposableEffectScope under a renamed name.
package runtime;

public class DisposableEffectScope extends L.I_2 {
}
