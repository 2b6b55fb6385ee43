/*
 * Function2 whose invoke casts its first argument to Composer, unboxes the second as an Integer
 * without using it, and calls LabeledCard with the stored fields; the stored icon must also cast
 * to functions.ComposableContent, or the call throws ClassCastException.
 */
package app.files.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the four Card arguments plus the changed flags, so LabeledCard can be called
 * again with exactly these values.
 */
public final class ArgsPageAction implements Function2 {
    public final String title;
    public final String tone;
    public final String body;
    public final i2.c_2 icon;
    public final int changed;

    public ArgsPageAction(String title, String tone, String body, i2.c_2 icon, int changed) {
        this.title = title;
        this.tone = tone;
        this.body = body;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets its lowest bit set before L.d_2.V, so 6 goes in as 7 and 7 stays 7.
        int flags = L.d_2.V(changed | 1);
        ReaderComposablesKt.LabeledCard(this.title, this.tone, this.body, (functions.ComposableContent) this.icon, (runtime.Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
