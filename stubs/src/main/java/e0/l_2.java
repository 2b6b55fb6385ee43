// Stand-in for androidx.compose.ui.graphics.ColorFilter under its R8 name (a = the platform filter).
package e0;

public final class l_2 {
    public final android.graphics.ColorFilter a;

    public l_2(android.graphics.ColorFilter a) {
        this.a = a;
    }
}
