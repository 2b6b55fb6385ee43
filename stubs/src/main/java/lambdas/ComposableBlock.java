// Stand-in for Compose's ComposableLambda under a renamed name (T.a_2 is the one implementation).
package lambdas;

public interface ComposableBlock extends ComposableLambda {
}
