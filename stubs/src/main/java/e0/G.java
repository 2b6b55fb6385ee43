// Stand-in for androidx.compose.ui.graphics.Outline under its R8 name.
package e0;

public abstract class G {
}
