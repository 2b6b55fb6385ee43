// Stand-in for kotlin.Unit under a renamed name.
package U1;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
