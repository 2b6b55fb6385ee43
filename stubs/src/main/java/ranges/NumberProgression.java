// Stand-in for kotlin.ranges.IntProgression under a renamed name.
package ranges;

public interface NumberProgression extends Iterable<Integer> {
    @Override
    ProgressionIterator iterator();
}
