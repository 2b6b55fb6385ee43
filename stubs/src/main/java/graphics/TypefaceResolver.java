// Stand-in for androidx.compose.ui.graphics.Shape under a renamed name (resolve = createOutline(size, layoutDirection, density)).
package graphics;

public interface TypefaceResolver {
    e0.G resolve(long size, Q0.n_2 layoutDirection, geometry.TextOptions density);
}
