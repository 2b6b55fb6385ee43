// Stand-in for androidx.compose.foundation.layout.Arrangement under a renamed name.
package layout;

public final class Arrangements {
    public static final s.j_2 start = s.m_2.a;
    public static final s.j_2 top = s.m_2.c;
    public static final s.j_2 spaceBetween = s.m_2.spaceBetween;

    private Arrangements() {
    }
}
