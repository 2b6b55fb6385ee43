// Stand-in for androidx.compose.foundation.relocation.BringIntoViewResponderNode's traversal key under a renamed name.
package viewing;

public final class BringKeys {
    public static final Object parentKey = "androidx.compose.foundation.relocation.BringIntoViewResponderNode";

    private BringKeys() {
    }
}
