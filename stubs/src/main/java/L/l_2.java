// Stand-in for Compose's Composer.Companion (a = Empty) under its R8 name.
package L;

public interface l_2 {
    runtime.RuntimeToken a = runtime.Sentinels.EMPTY;
}
