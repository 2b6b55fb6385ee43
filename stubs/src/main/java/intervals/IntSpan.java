// Stand-in for kotlin.ranges.IntRange (as text) under a renamed name.
package intervals;

public final class IntSpan {
    public final int first;
    public final int last;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
