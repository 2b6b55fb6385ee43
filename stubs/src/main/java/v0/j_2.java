// Stand-in for ComposeUiNode.Companion under its R8 name: b Constructor, d SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash.
package v0;

public final class j_2 {
    public static final i_2 b = new i_2();
    public static final h_2 d = new h_2("modifier");
    public static final h_2 e = new h_2(null);
    public static final h_2 f = new h_2("policy");
    public static final h_2 g = new h_2(null);

    j_2() {
    }
}
