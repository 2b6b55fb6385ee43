// Stand-in for kotlin.coroutines.Continuation under its R8 name.
package Y1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {
    /** The continuation itself when it already is a d_2, else a d_2 delegating to it. */
    @SuppressWarnings("unchecked")
    static d_2 of(Continuation<?> c) {
        if (c == null || c instanceof d_2) {
            return (d_2) c;
        }
        Continuation<Object> target = (Continuation<Object>) c;
        return new d_2() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
