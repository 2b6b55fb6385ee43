/*
 * Runs a thumbnail coroutine as a resumable state machine: e (kind 0, taking a state argument) or
 * f (kind 1) makes a fresh copy bound to the completion through i and starts it with l. On its
 * first run l calls action: kind 0 passes only the continuation, kind 1 passes subject as well. If
 * that call suspends, label makes the next resume skip straight to the result. Kind 0 then wraps
 * the returned bitmap in e0.g_2, or uses null, and stores it in subject, returning unit; kind 1
 * returns the loaded value itself.
 */
package J;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The album picker's thumbnail coroutines. Kind 1 is `suspend { load(entry) }` (action is the
 * picker's load function, subject the entry); kind 0 is the produceState body of a cell, which
 * runs such a loader (action) and puts the bitmap into the produced state (subject).
 */
public final class ExtraActionTriggerCallback extends a2.i_2 implements i2.Function1, i2.e_2 {
    public final Object action;
    public final Object subject;
    public final int kind;
    public int label;

    public ExtraActionTriggerCallback(Object action, Object subject, Y1.d_2 completion, int kind) {
        // Arity for the base: 2 for kind 0, whose e takes a state and a completion; 1 for kind 1,
        // whose f takes only the completion.
        super(kind == 0 ? 2 : 1, completion);
        this.action = action;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final Object e(Object state, Object completion) {
        return ((ExtraActionTriggerCallback) i(Y1.d_2.of((kotlin.coroutines.Continuation) completion), state)).l(U1.o_2.a);
    }

    @Override
    public final Object f(Object completion) {
        return ((ExtraActionTriggerCallback) i(Y1.d_2.of((kotlin.coroutines.Continuation) completion), null)).l(U1.o_2.a);
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 completion, Object value) {
        // For kind 0 the state passed to e becomes the copy's subject; kind 1 keeps its own
        // subject.
        return new ExtraActionTriggerCallback(this.action, this.kind == 0 ? value : this.subject, completion, this.kind);
    }

    @Override
    public final Object l(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a suspended call resumes into case 1 and does not
                // call action again.
                this.label = 1;
                result = this.kind == 0 ? ((i2.c_2) this.action).f(this) : ((i2.e_2) this.action).e(this.subject, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both after a direct return and after a resume.
        if (this.kind == 0) {
            ((L.c0_2) this.subject).setValue(result == null ? null : new e0.g_2((Bitmap) result));
            return U1.o_2.a;
        }
        return result;
    }
}
