// Stand-in for kotlin.jvm.internal.Ref.IntRef under its R8 name (b = element).
package j2;

public final class s_2 implements java.io.Serializable {
    public int b;
}
