// Stand-in for kotlin.ranges.IntRange under a renamed name.
package ranges;

public class NumberRange extends IntRange implements NumberProgression {
    public NumberRange(int first, int last, int tag) {
        super(first, last, tag);
    }

    @Override
    public ProgressionIterator iterator() {
        return new ProgressionIterator(getFirst(), getLast(), getStep());
    }
}
