// Stand-in for Compose's rememberComposableLambda under a renamed name.
package lambdas;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static T.a_2 composableLambda(int key, Object block, runtime.Composer composer) {
        return new T.a_2(key, block, true);
    }
}
