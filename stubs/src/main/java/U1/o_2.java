// Stand-in for kotlin.Unit under its R8 name.
package U1;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
