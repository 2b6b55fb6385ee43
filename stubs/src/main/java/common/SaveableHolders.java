// Stand-in for androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider under a renamed name (content gets no holder).
package common;

public final class SaveableHolders {
    private SaveableHolders() {
    }

    public static void provide(Object content, runtime.UiComposer composer, int changed) {
        standin.compose.Content.call(content, null, composer, changed);
    }
}
