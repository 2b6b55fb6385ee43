// Stand-in for kotlin.ranges.IntProgressionIterator under a renamed name.
package ranges;

public class ProgressionIterator extends IntIterator {
    public ProgressionIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
