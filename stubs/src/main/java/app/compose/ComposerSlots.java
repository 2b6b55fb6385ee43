// Stand-in for Compose's Composer.Empty under a renamed name.
package app.compose;

public interface ComposerSlots {
    runtime.RuntimeToken EMPTY = runtime.Sentinels.EMPTY;
}
