// Stand-in for kotlin.Triple under its R8 name (b, i, j = first, second, third), with public fields.
package U1;

public final class m_2 {
    public final Object b;
    public final Object i;
    public final Object j;

    public m_2(Object first, Object second, Object third) {
        this.b = first;
        this.i = second;
        this.j = third;
    }
}
