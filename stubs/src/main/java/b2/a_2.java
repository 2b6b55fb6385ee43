// Stand-in for kotlin.enums.EnumEntries under its R8 name (one class with enums.EnumList).
package b2;

public class a_2<E extends Enum<E>> extends enums.EnumList<E> {
    public a_2(E[] values) {
        super(values);
    }
}
