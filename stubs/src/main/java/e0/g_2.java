// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap under its R8 name (a = the Bitmap).
package e0;

public final class g_2 implements androidx.compose.ui.graphics.ImageBitmap {
    public final android.graphics.Bitmap a;

    public g_2(android.graphics.Bitmap bitmap) {
        a = bitmap;
    }
}
