// Stand-in for Compose's rememberComposableLambda under a renamed name.
package composables;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static T.a_2 remember(int key, Object block, runtime.UiComposer composer) {
        return new T.a_2(key, block, true);
    }
}
