// Stand-in for kotlin.ranges.IntProgressionIterator under a renamed name.
package ranges;

public class IntIterator extends o2.c_2 {
    public boolean hasMore;
    public boolean hasNext;

    public IntIterator(int first, int last, int step) {
        super(first, last, step);
        hasMore = hasNext = j;
    }

    @Override
    public int nextInt() {
        int value = super.nextInt();
        hasMore = hasNext = j;
        return value;
    }
}
