/*
 * Computes a holder entry on demand. It reads a value from the lazy provider and unpacks the range
 * around $index from the table. Either end whose table value does not match is recomputed from
 * that value. It returns the entry at the end opposite $target, or, when $target is neither end,
 * an end chosen by the mode and by where $index lies.
 */
package flow;

public final class ColumnLookup extends j2.k_2 implements i2.a_2 {
    public final int $index;
    public final Direction $mode;
    public final Object $valueProvider;
    public final int $target;
    public final ColumnHolder $holder;

    public ColumnLookup(ColumnHolder holder, int index, int target, Direction mode, kotlin.Lazy valueProvider) {
        super(0);
        this.$holder = holder;
        this.$index = index;
        this.$target = target;
        this.$mode = mode;
        this.$valueProvider = valueProvider;
    }

    @Override
    public final Object a() {
        int value = ((Number) ((kotlin.Lazy) $valueProvider).getValue()).intValue();
        boolean ascending = $mode.code() == 1;
        int index = $index;

        ColumnHolder holder = $holder;

        E0.H_2 table = (E0.H_2) holder.table;

        // Range around the index: start in the high 32 bits, end in the low 32 bits
        long loHi = table.k(index);

        int startIdx = (int) (loHi >> 32);
        // If the unpacked start does not map back to value, it is replaced by table.h of value, or
        // of count - 1 when value is at least count.
        if (table.e(startIdx) != value) {
            int count = table.b.f;
            startIdx = value >= count
                    ? table.h(count - 1)
                    : table.h(value);
        }

        // Masking keeps only the low 32 bits before narrowing to int.
        int endIdx = (int) (loHi & 4294967295L);
        if (table.e(endIdx) != value) {
            int count = table.b.f;
            endIdx = value >= count
                    ? table.d(count - 1, false)
                    : table.d(value, false);
        }

        int targetIdx = $target;
        if (startIdx == targetIdx) {
            return holder.get(endIdx);
        } else if (endIdx == targetIdx) {
            return holder.get(startIdx);
        } else {
            // Example: for the range 3 to 7 and index 9, the first case picks 7 because 9 > 7, and
            // the second picks 7 because 9 >= 3.
            int resultIdx = (ascending ^ $mode.descending)
                    ? (index > endIdx ? endIdx : startIdx)
                    : (index >= startIdx ? endIdx : startIdx);
            return holder.get(resultIdx);
        }
    }
}
