// Stand-in for kotlin.jvm.internal.Ref.LongRef under its R8 name (b = element).
package j2;

public final class t_2 implements java.io.Serializable {
    public long b;
}
