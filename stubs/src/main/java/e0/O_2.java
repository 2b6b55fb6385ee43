// Stand-in for androidx.compose.ui.graphics.SolidColor under its R8 name.
package e0;

public class O_2 {
    public final long color;

    public O_2(long color) {
        this.color = color;
    }
}
