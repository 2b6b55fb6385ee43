/*
 * Renames a list of work items in order, giving each the prefix, a number and its original
 * extension. It then reloads the view model's state and posts a summary message. e builds a fresh
 * instance through i and runs l directly, and l does the renaming, counting, reload and message in
 * one pass.
 */
package app.files.ui;

import app.download.WorkItem;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class RenameFilesCoroutine extends a2.i_2 implements i2.e_2 {
    public final /* synthetic */ int $startNumber;
    public final /* synthetic */ AppViewModel $viewModel;
    public /* synthetic */ Object L$0;
    public final /* synthetic */ ArrayList files;
    public final /* synthetic */ int padLength;
    public final /* synthetic */ String prefix;

    public RenameFilesCoroutine(int startNumber, ArrayList arrayList, AppViewModel appViewModel, int padLength, String str, Y1.d_2 continuation) {
        super(2, continuation);
        this.$startNumber = startNumber;
        this.files = arrayList;
        this.$viewModel = appViewModel;
        this.padLength = padLength;
        this.prefix = str;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        s2.u_2 coroutineScope = (s2.u_2) obj;
        RenameFilesCoroutine coroutine = (RenameFilesCoroutine) i((Y1.d_2) obj2, coroutineScope);
        kotlin.Unit unit = U1.o_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 continuation, Object obj) {
        String str = this.prefix;
        ArrayList files = this.files;
        AppViewModel appViewModel = this.$viewModel;
        RenameFilesCoroutine coroutine = new RenameFilesCoroutine(this.$startNumber, files, appViewModel, this.padLength, str, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object l(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        s2.u_2 coroutineScope = (s2.u_2) this.L$0;
        int i = 0;
        int number = this.$startNumber;
        if (number < 0) {
            number = 0;
        }
        // Negative start numbers were clamped to 0 above, and the width is held between 1 and 6,
        // so a padLength of 10 becomes 6 and 0 becomes 1.
        int width = RangesKt.coerceIn(this.padLength, 1, 6);
        String str = this.prefix;
        ArrayList files = this.files;
        AppViewModel appViewModel = this.$viewModel;
        for (Object element : files) {
            WorkItem mediaEntry = (WorkItem) element;
            try {
                // Takes the text after the last dot, or empty when there is no dot. So
                // "clip.tar.gz" gives "gz", while "README" and "a." give no extension.
                String extension = StringsKt.substringAfterLast(mediaEntry.name, '.', "");
                String valueOf = String.valueOf(number);
                String paddedNumber = r2.k_2.j0(width, valueOf);
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(paddedNumber);
                sb.append(StringsKt.isBlank(extension) ? "" : "." + extension);
                // The new name is the prefix, then r2.k_2.j0's result for width and the number's
                // digits. A dot and the extension follow only when the extension is not blank.
                appViewModel.repository.rename(mediaEntry, sb.toString());
                result = Integer.valueOf(number);
                // number advances only after rename returns. An item whose rename throws does not
                // use up a number, so the next item reuses it.
                number++;
            } catch (Throwable x) {
                result = ResultKt.createFailure(x);
            }
            // i counts entries whose result gives a non-null U1.k_2.a value. It is compared with
            // files.size() below to choose the message.
            if (U1.k_2.a(result) != null) {
                i++;
            }
        }
        // Retry until the refreshed state is stored atomically
        v2.E state = appViewModel.state;
        Object value;
        // reload is called again with each freshly read value on every pass, so it may run more
        // than once.
        while (!state.i(value = state.getValue(), appViewModel.reload((WorkbenchState) value))) {
        }
        // With 5 files and i of 2, the mixed branch passes 3 and 2. An empty list has i of 0,
        // which is checked first, so it takes the first branch with a count of 0.
        appViewModel.showMessage(i == 0 ? C.j_2.j("改好 ", files.size(), " 个名字") : i == files.size() ? "一个都没改成，文件可能被占用" : n.s_2.d("改好 ", files.size() - i, " 个，", i, " 个没改成"));
        return U1.o_2.a;
    }
}
