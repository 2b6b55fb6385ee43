// Stand-in for kotlin.jvm.functions.Function4 under a second name of i2.g_2.
package i2;

public interface Function4 extends g_2 {
}
