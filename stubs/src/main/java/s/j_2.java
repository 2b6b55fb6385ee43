// Stand-in for androidx.compose.foundation.layout.Arrangement's instances under the R8 name of spacedBy: a kind tag and a spacing in dp.
package s;

public class j_2 implements d_2, f_2, layout.HArrangement, layout.VArrangement, layout.HorizontalArrangement,
        layout.VerticalArrangement, layout.StartArrangement {
    public final String kind;
    public final float spacing;

    public j_2(float spacing) {
        this("spacedBy", spacing);
    }

    public j_2(String kind, float spacing) {
        this.kind = kind;
        this.spacing = spacing;
    }
}
