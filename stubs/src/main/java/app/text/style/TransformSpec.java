// Stand-in for androidx.compose.ui.text.style.TextGeometricTransform under a renamed name.
package app.text.style;

public final class TransformSpec {
    public static final TransformSpec NONE = new TransformSpec();
}
