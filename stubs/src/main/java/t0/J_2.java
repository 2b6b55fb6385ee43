// Stand-in for androidx.compose.ui.layout.ContentScale under its R8 name: a named tag.
package t0;

public final class J_2 {
    public final String name;

    public J_2(String name) {
        this.name = name;
    }
}
