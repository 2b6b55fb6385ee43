/*
 * Turns shared text into one imported workbench item. A cache-directory file named from
 * System.nanoTime is passed with the text to f2.d_2.f0, then imported under a name built from the
 * title; the new id is added to the selection and a message names the item. Any throwable during
 * file handling or import becomes a failure value, which ends in a message with the exception text
 * instead.
 */
package app.files.ui;

import app.download.WorkItem;
import app.media2.MediaUtils;
import java.io.File;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class ShareTextCoroutine extends a2.i_2 implements i2.e_2 {
    public Object scope;
    public final AppViewModel repository;
    public final String text;
    public final String title;

    public ShareTextCoroutine( final AppViewModel repository, final String text, final String title, final Y1.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.text = text;
        this.title = title;
    }

    @Override
    public final Object e( Object object,  Object continuation) {
        return ((ShareTextCoroutine)this.i((Y1.d_2)continuation, (s2.u_2)object)).l(U1.o_2.a);
    }

    @Override
    public final Y1.d_2 i( final Y1.d_2 continuation,  Object object) {
        final ShareTextCoroutine shareTextCoroutine = new ShareTextCoroutine(this.repository, this.text, this.title, continuation);
        shareTextCoroutine.scope = object;
        return (Y1.d_2)shareTextCoroutine;
    }

    @Override
    public final Object l(Object data) {
		ShareTextCoroutine coroutine = this;
		AppViewModel viewModel = coroutine.repository;
		ResultKt.throwOnFailure(data);
		s2.u_2 scope = (s2.u_2) coroutine.scope;
		Object result;
		try {
			File file = new File(viewModel.getContext().getCacheDir(),
					"shared-" + System.nanoTime() + ".txt");
			f2.d_2.f0(file, coroutine.text);
			String title = coroutine.title;
			String name;
			if (title != null) {
				// The title is cut to at most 40 characters; a null title, or one that is blank
				// after cutting such as only spaces, uses the default name.
				name = StringsKt.take(title, 40);
			} else {
				name = "分享文本";
			}
			String str = !StringsKt.isBlank(name)
					? name
					: "分享文本";
			result = viewModel.importer.importFile(file,
					MediaUtils.sanitizeFileName(str).concat(".txt"), null, 0L);
		} catch (java.lang.Throwable th) {
			result = ResultKt.createFailure(th);
		}

		if (!(result instanceof kotlin.Result.Failure)) {
			WorkItem workItem = (WorkItem) result;
			v2.E state = viewModel.state;
			// retry until no concurrent update intervened
			while (true) {
				Object oldState = state.getValue();
				WorkbenchState workbenchState = (WorkbenchState) oldState;
				// The new id is added to the selection of the state as read, not of the reduced
				// state, and the copy is committed through state.i; a false result sends the loop
				// back to re-read.
				WorkbenchState data2 = viewModel.reduce(workbenchState);
				Long id = new Long(workItem.id);
				if (state.i(oldState,
						WorkbenchState.copy(data2, null,
								SetsKt.plus(workbenchState.selection,
										(Object) id),
								null, false, false,
								null, null, null, false,
								null, null, false, null,
								null, false, null, false,
								null, null, false, false,
								2097149))) {
					break;
				}
			}
			viewModel.showMessage("分享的文字已进工作台：" + workItem.name);
		}
		Throwable exceptionOf = U1.k_2.a(result);
		if (exceptionOf != null) {
			String message = exceptionOf.getMessage();
			viewModel.showMessage("没能收下分享的文字：" + (message != null ? message : exceptionOf.getClass().getSimpleName()));
		}
		return U1.o_2.a;
	}
}
