// Stand-in for kotlin.ranges.IntRange under its R8 name (the third constructor argument is R8's class-merge tag).
package o2;

public class d_2 extends b_2 {
    public d_2(int first, int last, int tag) {
        super(first, last, 1);
    }

    public boolean a(int value) {
        return getFirst() <= value && value <= getLast();
    }
}
