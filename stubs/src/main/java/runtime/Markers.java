// Stand-in for Compose's Composer.Empty under a renamed name.
package runtime;

public interface Markers {
    RuntimeToken empty = Sentinels.EMPTY;
}
