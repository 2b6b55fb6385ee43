// Stand-in for the shader-creating lambda of Compose's AndroidTextPaint.setBrush under a renamed name.
package app.media;

public final class ShaderFactory implements i2.Function0 {
    public final graphics.Brush brush;
    public final long size;

    public ShaderFactory(graphics.Brush brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public Object invoke() {
        return ((graphics.ShaderBrush) brush).createShader(size);
    }
}
