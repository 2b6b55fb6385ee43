// Stand-in for androidx.compose.ui.graphics.ImageBitmap under its real name (e0.g_2 is the one implementation).
package androidx.compose.ui.graphics;

public interface ImageBitmap {
}
