package app.files.ui;

import app.convert.ConvertOption;

/** The convert sheet's onStart: runs the option the sheet built over the selected files. */
public final class StartConversionAction implements functions.ComposableContent {
    public final AppViewModel viewModel;

    public StartConversionAction(AppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object f(Object option) {
        this.viewModel.startConversion((ConvertOption) option);
        return U1.o_2.a;
    }
}
