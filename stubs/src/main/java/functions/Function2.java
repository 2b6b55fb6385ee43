// Stand-in for kotlin.jvm.functions.Function2 under a renamed name (implementors override invoke or e).
package functions;

public interface Function2 extends i2.Function2 {
}
