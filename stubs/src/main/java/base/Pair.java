// Stand-in for kotlin.Pair: the top of its one chain of decompiled names (U1.h_2 at the bottom is readable as all of them).
package base;

import java.util.Objects;

public class Pair {
    public final Object first;
    public final Object second;
    public final Object b;
    public final Object i;

    public Pair(Object first, Object second) {
        this.first = this.b = first;
        this.second = this.i = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair && Objects.equals(first, ((Pair) o).first) && Objects.equals(second, ((Pair) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
