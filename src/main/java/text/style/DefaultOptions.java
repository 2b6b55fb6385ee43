/*
 * Builds one shared RenderOptions at class load. Its state is created only when PreviewFlags
 * reports availability and is otherwise null.
 */
package text.style;

import app.media.RenderOptions;

import app.preview.PreviewFlags;

public final class DefaultOptions {
    public static final RenderOptions DEFAULT;

    static {
        RenderOptions renderOptions = new RenderOptions(7, false);
        renderOptions.state = PreviewFlags.isAvailable() ? renderOptions.createState() : null;
        DEFAULT = renderOptions;
    }

}
