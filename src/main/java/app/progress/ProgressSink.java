package app.progress;

/** The batch's progress reporter, (percent, name) → Unit, as the engine's function types. */
public final class ProgressSink implements functions.Function2 {
    public final kotlin.jvm.functions.Function2 target;

    public ProgressSink(kotlin.jvm.functions.Function2 target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object percent, Object name) {
        return target.invoke(percent, name);
    }
}
