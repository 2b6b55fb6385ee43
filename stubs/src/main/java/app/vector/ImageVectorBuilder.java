// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder under a renamed name.
package app.vector;

/**
 * Leaves out the sizes and viewport that Compose's ImageVector.Builder requires.
 */
public final class ImageVectorBuilder extends k0.d_2 {
    public ImageVectorBuilder(String name, boolean autoMirror) {
        super(name, autoMirror);
    }

    public static void addPath(ImageVectorBuilder builder, java.util.ArrayList<?> nodes, e0.O_2 fill) {
        a(builder, nodes, fill);
    }

    public ImageVectorHolder build() {
        return new ImageVectorHolder(name, paths);
    }
}
