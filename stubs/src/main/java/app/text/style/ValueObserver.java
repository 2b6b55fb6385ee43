// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput under a renamed name (no pointer input here: the modifier is returned as is).
package app.text.style;

public final class ValueObserver {
    private ValueObserver() {
    }

    public static Object observe(app.modifiers.ModifierCompanion modifier, app.measure.LayoutListener key, app.functions.Callback2 block) {
        return modifier;
    }
}
