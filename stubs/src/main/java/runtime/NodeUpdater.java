// Stand-in for Compose's Updater.set under a renamed name.
package runtime;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(UiComposer composer, Object setter, Object value) {
        composer.setNodeProp(setter, value);
    }
}
