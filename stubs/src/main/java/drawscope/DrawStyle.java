// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle under a renamed name.
package drawscope;

public abstract class DrawStyle {
}
