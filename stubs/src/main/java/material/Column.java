// Stand-in for androidx.compose.material3 SingleChoiceSegmentedButtonRow under a renamed name.
package material;

public final class Column {
    private Column() {
    }

    public static void renderColumn(X.q modifier, float space, Object content, Object composer, int changed) {
        standin.compose.Emit.container(composer, "segmentedRow", modifier, content, s.W_2.a);
    }
}
