// Stand-in for androidx.compose.foundation.layout.Arrangement under its R8 name (a Start, c Top).
package s;

public final class m_2 {
    public static final j_2 a = new j_2("start", 0);
    public static final j_2 c = new j_2("top", 0);
    public static final j_2 spaceBetween = new j_2("spaceBetween", 0);

    private m_2() {
    }
}
