// Stand-in for kotlin.ranges.IntProgressionIterator under a renamed name.
package app.ranges;

public class IndexIterator extends ranges.IntIterator {
    public IndexIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
