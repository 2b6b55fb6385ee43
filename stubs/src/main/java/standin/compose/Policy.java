// Stand-in for Compose's row/column/box measure policies: a tag the renderer reads from a "layout" node's "policy" prop.
package standin.compose;

public final class Policy implements s.U_2, s.v_2, t0.F, layout.RowMeasurePolicy, layout.RowPolicy,
        layout.ColumnMeasurePolicy, layout.ColumnPolicy, layout.MeasurePolicy, measure.BoxMeasurePolicy,
        measure.LayoutPolicy {
    public final String kind;
    public final s.j_2 arrangement;
    public final X.h_2 alignment;

    public Policy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = (s.j_2) arrangement;
        this.alignment = (X.h_2) alignment;
    }

    @Override
    public String toString() {
        return kind;
    }
}
