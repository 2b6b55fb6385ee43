/*
 * Replays a DisplayText call with stored text and flags, taking only the composer from invoke.
 */
package app.files.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both classId branches call DisplayText with the captured text and flags, so the
 * index does not change the result.
 */
public final class TextPageAction implements Function2 {
    public final int classId;
    public final String text;
    public final int changed;

    /**
     * Parameter order differs from field order: text, changed, then classId.
     */
    public TextPageAction(String text, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                {
                    // The lowest bit of the stored flags is forced on before L.d_2.V, so changed 4
                    // is passed as 5; obj2 is unboxed but its value never reaches DisplayText.
                    int flags = L.d_2.V(changed | 1);
                    ReaderComposablesKt.DisplayText(this.text, (runtime.Composer) composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = L.d_2.V(changed | 1);
                    ReaderComposablesKt.DisplayText(this.text, (runtime.Composer) composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
