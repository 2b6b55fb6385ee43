// Stand-in for an R8-merged class: b = Compose Image(bitmap, contentDescription, modifier, contentScale) as an "image" node.
package Q0;

public final class j_2 {

    public static void b(e0.g_2 bitmap, String contentDescription, X.q modifier, Object contentScale, L.p_2 composer, int changed) {
        standin.compose.Emit.leaf(composer, "image", modifier, "bitmap", bitmap == null ? null : bitmap.a, "contentDescription", contentDescription);
    }
}
