// Stand-in for kotlin.ranges.IntProgression under a renamed name.
package app.ranges;

public interface IndexProgression extends Iterable<Integer> {
    @Override
    IndexIterator iterator();
}
