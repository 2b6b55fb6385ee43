package pdf.pages;

import app.files.ui.DownloadProgress;

/** A progress bar's value, percent / 100: kind 1 of an update download, kind 2 of the running job. */
public final class PageRenderAction implements i2.a_2 {
    public final int kind;
    public final Object source;

    public PageRenderAction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        return (this.kind == 1 ? ((app.files.ui.AvailableState) this.source).percent
                : ((DownloadProgress) this.source).percent) / 100.0F;
    }
}
