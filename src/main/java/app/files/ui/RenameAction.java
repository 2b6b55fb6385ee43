/*
 * Reads the prefix, start and digit-count text from three states, then updates the view model's
 * uiState. If nothing is selected, it shows a message. Otherwise it launches RenameFilesCoroutine
 * with the parsed values.
 */
package app.files.ui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class RenameAction implements i2.a_2 {
    public final AppViewModel viewModel;
    public final L.c0_2 prefixState;
    public final L.c0_2 startState;
    public final L.c0_2 digitsState;

    public RenameAction(AppViewModel viewModel, L.c0_2 prefixState, L.c0_2 startState, L.c0_2 digitsState) {
        this.viewModel = viewModel;
        this.prefixState = prefixState;
        this.startState = startState;
        this.digitsState = digitsState;
    }

    @Override
    public final Object a() {
        SimpleDateFormat dateFormat = FileDateFormatter.dateFormat;
        String prefix = (String) this.prefixState.getValue();
        // toIntOrNull parses the text as given, so "05" gives 5 and "-2" gives -2; neither start
        // nor digits is range-checked here.
        Integer parsedStart = StringsKt.toIntOrNull((String) this.startState.getValue());
        // If StringsKt.toIntOrNull returns null, start falls back to 1. Below, digits falls back to 3 the same
        // way.
        int start = parsedStart != null ? parsedStart.intValue() : 1;
        Integer parsedDigits = StringsKt.toIntOrNull((String) this.digitsState.getValue());
        int digits = parsedDigits != null ? parsedDigits.intValue() : 3;
        AppViewModel viewModel = this.viewModel;
        // Compare-and-set loop on the state flow until the update is applied.
        v2.E stateFlow;
        Object current;
        do {
            // On each retry, the copy is rebuilt from the value just read.
            stateFlow = viewModel.uiState;
        } while (!stateFlow.i(current = stateFlow.getValue(),
                WorkbenchState.copy$default((WorkbenchState) current, null, null, null, false, false, null, null, null, false, null, null, false, null,
                null, false, null, false, null, null, false, false, 1048575)));
        // The selection is read after the loop, from the updated value.
        ArrayList selected = ((WorkbenchState) stateFlow.getValue()).selectedFiles();
        // An empty selection only shows a message; no coroutine is launched.
        if (selected.isEmpty()) {
            viewModel.showMessage("先选中要重命名的文件");
        } else {
            o1.a_2 scope = androidx.lifecycle.I_2.g(viewModel);
            z2.e_2 defaultDispatcher = s2.C_2.a;
            // Launched on the view model's scope with z2.d_2.j. The coroutine receives start, the
            // selected list, view model, digits and prefix.
            s2.w_2.p(scope, z2.d_2.j, null, new RenameFilesCoroutine(start, selected, viewModel, digits, prefix, null), 2);
        }
        return U1.o_2.a;
    }
}
