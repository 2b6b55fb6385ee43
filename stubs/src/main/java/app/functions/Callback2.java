// Stand-in for kotlin.jvm.functions.Function2 under a renamed name.
package app.functions;

public interface Callback2 extends functions.Function2 {
}
