// Stand-in for kotlin.jvm.functions.Function0 under a renamed name.
package app.functions;

public interface Callback0 extends functions.Function0 {
}
