// Stand-in for Compose's DisposableEffectScope under its R8 name.
package L;

public class I_2 {
}
