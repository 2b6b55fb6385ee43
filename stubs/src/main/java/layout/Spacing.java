// Stand-in for androidx.compose.foundation.layout.Arrangement.spacedBy under a renamed name.
package layout;

public final class Spacing extends s.j_2 {
    public Spacing(float spacing) {
        super(spacing);
    }
}
