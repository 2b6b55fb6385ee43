// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl under its R8 name.
package s;

public final class O_2 implements N_2, layout.Insets {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Negative paddings are kept here, while Compose's PaddingValuesImpl rejects any negative side
     * with an IllegalArgumentException.
     */
    public O_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
