/*
 * Suspend lambda that decodes a file into a Drawable with ImageDecoder and yields null when
 * decoding throws. invoke builds a fresh instance bound to the given scope and starts it at once.
 * The body has no suspension point, so it finishes in a single invokeSuspend step on whichever
 * thread runs it.
 */
package app.files.ui;

import android.graphics.ImageDecoder;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import kotlin.ResultKt;
import java.io.File;
import kotlinx.coroutines.CoroutineScope;

public final class DecodeDrawableCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final File file;

    public DecodeDrawableCoroutine(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        return ((DecodeDrawableCoroutine) create((Continuation) continuationArg, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scopeValue) {
        DecodeDrawableCoroutine decodeDrawableCoroutine = new DecodeDrawableCoroutine(this.file, continuation);
        decodeDrawableCoroutine.scope = scopeValue;
        return decodeDrawableCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume with a failed result is rethrown here, before any decoding starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        File file = this.file;
        Object decoded;
        try {
            decoded = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file));
        } catch (Throwable th) {
            decoded = ResultKt.createFailure(th);
        }
        // A failed decode yields null
        return decoded instanceof Failure ? null : decoded;
    }
}
