// Stand-in for androidx.compose.foundation.layout.Arrangement.spacedBy under a renamed name.
package layout;

public final class SpacingDp extends s.j_2 {
    public SpacingDp(float spacing) {
        super(spacing);
    }
}
