package app.export;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A conversion that has no task class of its own: f(continuation) runs body at once and returns
 * its EngineOutput list, as the other tasks do.
 */
public final class EngineTask extends a2.i_2 implements i2.c_2 {
    public final Callable<List> body;

    public EngineTask(Callable<List> body) {
        super(1, null);
        this.body = body;
    }

    @Override
    public final Object f(Object completion) {
        return l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object result) {
        try {
            return body.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
