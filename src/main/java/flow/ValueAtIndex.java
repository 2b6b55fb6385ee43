/*
 * Deferred lookup that, when invoked, returns the holder table's e value at the index captured at
 * construction, boxed as an Object.
 */
package flow;

public final class ValueAtIndex extends j2.k_2 implements i2.a_2 {
    public final ColumnHolder $holder;
    public final int $index;

    public ValueAtIndex(ColumnHolder holder, int index) {
        super(0);
        this.$holder = holder;
        this.$index = index;
    }

    @Override
    public final Object a() {
        ColumnHolder holder = $holder;
        E0.H_2 table = (E0.H_2) holder.table;
        return table.e($index);
    }
}
