// Stand-in for kotlin.jvm.functions.Function1 under a renamed name.
package app.functions;

public interface ComposableContent extends functions.ComposableContent {
}
