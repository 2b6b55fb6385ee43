package app.task;

import app.progress.ProgressSink;

/** Reports a percent to the sink under the step its kind names (1: merging audio). */
public final class ProgressCallback implements i2.c_2 {
    public final int kind;
    public final ProgressSink sink;

    public ProgressCallback(int kind, ProgressSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object f(Object percent) {
        return sink.e(percent, kind == 1 ? "合并音频" : "");
    }
}
