// Stand-in for androidx.compose.ui.Alignment (and its Vertical/Horizontal kinds) under its R8 name: a named tag.
package X;

public final class h_2 implements ui.VerticalAlignment, ui.VAlign, ui.HAlign {
    public final String name;

    public h_2(String name) {
        this.name = name;
    }
}
