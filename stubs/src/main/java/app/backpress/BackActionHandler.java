// Stand-in for the back invoked/cancelled lambdas of androidx.activity.OnBackPressedDispatcher under a renamed name (kind 1 = cancelled).
package app.backpress;

public final class BackActionHandler implements i2.Function0 {
    public final BackPressDispatcher dispatcher;
    public final int kind;

    public BackActionHandler(BackPressDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            dispatcher.removeInProgress();
        } else {
            dispatcher.dispatchBack();
        }
        return kotlin.Unit.INSTANCE;
    }
}
