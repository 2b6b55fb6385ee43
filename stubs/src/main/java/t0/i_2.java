// Stand-in for androidx.compose.ui.layout.ContentScale.Companion under its R8 name (a Crop, b Fit).
package t0;

public final class i_2 {
    public static final J_2 a = new J_2("crop");
    public static final J_2 b = new J_2("fit");

    private i_2() {
    }
}
