// Stand-in for kotlin.jvm.functions.Function2 under a renamed name.
package functions;

public interface Action2 extends Function2 {
}
