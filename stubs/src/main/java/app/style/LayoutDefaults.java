// Stand-in for androidx.compose.ui.text.TextInclusionStrategy.AnyOverlap under a renamed name.
package app.style;

public final class LayoutDefaults {
    public static final flow.LayoutHandle defaultHandle = new flow.LayoutHandle();

    private LayoutDefaults() {
    }
}
