// Stand-in for androidx.compose.foundation.text.TextDragObserver under its R8 name (c = onStart, d = onDrag, packed offsets).
package z;

public interface Y_2 {
    void c(long startPoint);

    void d(long delta);
}
