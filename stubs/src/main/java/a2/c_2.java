// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name (l = invokeSuspend).
package a2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements Y1.d_2 {
    protected c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }
}
