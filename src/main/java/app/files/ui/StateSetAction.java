/*
 * A single Function0 that writes a fixed update into one state, chosen by mode. The update is one
 * of: set true, set false, set null, toggle, or pass true or false to FileDateFormatter.setState.
 */
package app.files.ui;

import java.util.List;

public final class StateSetAction implements functions.Function0 {
    public final int mode;
    public final L.c0_2 state;

    public StateSetAction(L.c0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object a() {
        kotlin.Unit a = U1.o_2.a;
        L.c0_2 state = this.state;
        // Modes 1 and 3 both write false. Any mode above 5 or below 0 takes the default branch and
        // passes false to setState.
        switch (mode) {
            case 0:
                state.setValue(true);
                return a;
            case 1:
                state.setValue(false);
                return a;
            case 2: {
                List list = ReaderComposablesKt.rotationOptions;
                state.setValue(null);
                return a;
            }
            case 3:
                state.setValue(false);
                return a;
            case 4:
                // The toggle casts the current value to Boolean, so the state must already hold
                // one; true becomes false.
                state.setValue(!(Boolean) state.getValue());
                return a;
            case 5:
                FileDateFormatter.setState(state, true);
                return a;
            default:
                FileDateFormatter.setState(state, false);
                return a;
        }
    }
}
