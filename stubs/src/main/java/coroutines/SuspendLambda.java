// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name (subclasses may name the 1-argument invoke "create").
package coroutines;

public abstract class SuspendLambda extends a2.i_2 {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public Object create(Object completion) {
        return super.f(completion);
    }

    @Override
    public Object f(Object completion) {
        return create(completion);
    }
}
