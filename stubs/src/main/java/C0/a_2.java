// Stand-in for androidx.compose.ui.semantics.AccessibilityAction under its R8 name (a = label).
package C0;

public final class a_2 {
    public final String a;

    public a_2(String a) {
        this.a = a;
    }
}
