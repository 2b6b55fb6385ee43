// Stand-in for androidx.compose.ui.graphics.Shadow (as a SpanStyle field) under a renamed name.
package app.graphics;

public final class ShadowSpec {
    public static final ShadowSpec NONE = new ShadowSpec();
}
