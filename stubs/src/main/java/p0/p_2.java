// Stand-in for androidx.compose.ui.input.pointer.PointerEventKt under its R8 name (h = positionChangeInternal as a packed offset).
package p0;

public final class p_2 {
    private p_2() {
    }

    public static long h(r_2 change, boolean ignoreConsumed) {
        return 0L;
    }
}
