// Stand-in for kotlin.ranges.IntRange under a renamed name.
package app.ranges;

public class IndexRange extends ranges.IntRange implements IndexProgression {
    public IndexRange(int first, int last, int tag) {
        super(first, last, tag);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(getFirst(), getLast(), getStep());
    }
}
