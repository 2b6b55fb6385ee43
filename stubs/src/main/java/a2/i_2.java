// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name (l = invokeSuspend, e/f = invoke, i = create with swapped arguments).
package a2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

// SuspendLambda's shape without its FunctionBase<Object>: Java forbids a class to be both Function<Object> and
// the raw kotlin.Function that the i2/functions interfaces of the subclasses bring.
public abstract class i_2 extends ContinuationImpl implements SuspendFunction, Y1.d_2 {
    protected i_2(int arity, Continuation completion) {
        super(completion);
    }

    public Object l(Object result) {
        return invokeSuspend(result);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }

    public Y1.d_2 i(Y1.d_2 completion, Object value) {
        return (Y1.d_2) create(completion, value);
    }

    public Continuation create(Continuation completion, Object value) {
        return i(Y1.d_2.of(completion), value);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, s2.u_2.of(value));
    }

    public Object e(Object receiver, Object completion) {
        return invoke(receiver, completion);
    }

    public Object invoke(Object receiver, Object completion) {
        return e(s2.u_2.of(receiver), Y1.d_2.of((Continuation) completion));
    }

    public Object f(Object completion) {
        return invoke(completion);
    }

    public Object invoke(Object completion) {
        return f(Y1.d_2.of((Continuation) completion));
    }
}
