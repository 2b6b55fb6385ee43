// Stand-in for Compose's Composer.Empty under a renamed name: the one sentinel object every name holds.
package runtime;

public interface Sentinels {
    RuntimeToken EMPTY = RuntimeToken.EMPTY;
}
