// Stand-in for the back-gesture start/progress lambdas of androidx.activity.OnBackPressedDispatcher under a renamed name (a gesture needs no state here).
package app.backpress;

public final class BackEventHandler implements i2.Function1 {
    public BackEventHandler(BackPressDispatcher dispatcher, int kind) {
    }

    @Override
    public Object f(Object backEvent) {
        return kotlin.Unit.INSTANCE;
    }
}
