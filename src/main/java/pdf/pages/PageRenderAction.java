package pdf.pages;

import app.files.ui.DownloadProgress;

/** A progress bar's value: kind 2 gives the running job's fraction done, percent / 100. */
public final class PageRenderAction implements i2.a_2 {
    public final int kind;
    public final Object source;

    public PageRenderAction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        return ((DownloadProgress) this.source).percent / 100.0F;
    }
}
