// Stand-in for kotlin.Pair under its R8 name (b = first, i = second), with public fields.
package U1;

import java.util.Objects;

public class h_2 {
    public final Object b;
    public final Object i;

    public h_2(Object first, Object second) {
        this.b = first;
        this.i = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Objects.equals(b, ((h_2) o).b) && Objects.equals(i, ((h_2) o).i);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(b) * 31 + Objects.hashCode(i);
    }

    @Override
    public String toString() {
        return "(" + b + ", " + i + ")";
    }
}
