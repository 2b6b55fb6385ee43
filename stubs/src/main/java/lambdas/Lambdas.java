// Stand-in for Compose's rememberComposableLambda under a renamed name.
package lambdas;

public final class Lambdas {
    private Lambdas() {
    }

    public static T.a_2 remember(int key, Object block, runtime.UiComposer composer) {
        return new T.a_2(key, block, true);
    }
}
