// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under a renamed name.
package app.vector;

public final class ImageVectorHolder extends k0.e_2 {
    public ImageVectorHolder(String name, java.util.List<java.util.List<?>> paths) {
        super(name, paths);
    }
}
