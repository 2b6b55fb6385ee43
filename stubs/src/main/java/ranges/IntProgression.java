// Stand-in for kotlin.ranges.IntProgression under a renamed name.
package ranges;

public class IntProgression extends o2.b_2 {
    public IntProgression(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(getFirst(), getLast(), getStep());
    }
}
