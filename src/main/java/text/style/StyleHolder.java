/*
 * Pairs a font reference with the render options used with it; both are set once at construction.
 */
package text.style;

import runtime.FontRef;

import app.media.RenderOptions;

public final class StyleHolder {
    public final FontRef font;
    public final RenderOptions options;

    public StyleHolder(FontRef fontRef, RenderOptions renderOptions) {
        this.font = fontRef;
        this.options = renderOptions;
    }

}
