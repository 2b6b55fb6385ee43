// Stand-in for kotlin.enums.EnumEntries under a renamed name (one class with enums.EnumList).
package registry;

public class TypeRegistry<E extends Enum<E>> extends enums.EnumList<E> {
    public TypeRegistry(E[] values) {
        super(values);
    }
}
