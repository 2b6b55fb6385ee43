// Stand-in for kotlin.jvm.functions.Function0 under a renamed name (implementors override invoke or a).
package functions;

public interface Function0 extends i2.Function0 {
}
