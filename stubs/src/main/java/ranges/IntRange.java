// Stand-in for kotlin.ranges.IntRange under a renamed name (the third constructor argument is R8's class-merge tag).
package ranges;

public class IntRange extends IntProgression {
    public final int first;

    public IntRange(int first, int last, int tag) {
        super(first, last, 1);
        this.first = first;
    }
}
