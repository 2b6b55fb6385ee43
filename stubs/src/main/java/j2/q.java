// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its R8 name (b = element).
package j2;

public final class q implements java.io.Serializable {
    public boolean b;
}
