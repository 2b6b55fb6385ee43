/*
 * Forwards a loading flag to the view model. Kind 0 calls setLoading(false) and any other kind
 * calls setLoading(true), so only the exact value 0 clears the flag.
 */
package app.files.ui;

public final class LoadingToggle implements functions.Action0 {
    public final int kind;
    public final AppViewModel viewModel;

    public LoadingToggle(AppViewModel actionTarget, int kind) {
        this.kind = kind;
        this.viewModel = actionTarget;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.viewModel.setLoading(false);
                return U1.o_2.a;
            default:
                this.viewModel.setLoading(true);
                return U1.o_2.a;
        }
    }
}
