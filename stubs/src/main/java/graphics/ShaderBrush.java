// Stand-in for androidx.compose.ui.graphics.ShaderBrush under a renamed name.
package graphics;

import android.graphics.Shader;

public abstract class ShaderBrush extends Brush {
    public abstract Shader createShader(long size);
}
