// Stand-in for androidx.compose.ui.graphics.Outline.Rectangle under a renamed name.
package graphics;

public final class ResolvedTypeface extends e0.G {
    public ResolvedTypeface(app.geom.Box rect) {
    }
}
