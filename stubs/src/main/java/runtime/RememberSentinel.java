// Stand-in for Compose's Composer.Empty under a renamed name.
package runtime;

public interface RememberSentinel {
    RuntimeToken empty = Sentinels.EMPTY;
}
