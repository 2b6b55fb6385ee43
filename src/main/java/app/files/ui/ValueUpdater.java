/*
 * Four callbacks over one MutableState, chosen by kind. Kind 0 is a DisposableEffect body that
 * returns a dispose action for the state. Kinds 1 to 3 handle text changes: they store the new
 * string as typed, keep only its digits, or keep at most its first two digits.
 */
package app.files.ui;

import core.Unit;
import functions.ComposableContent;
import java.text.SimpleDateFormat;
import material.DisposeAction;
import runtime.DisposableEffectScope;
import runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ValueUpdater implements ComposableContent {
    public final int kind;
    public final MutableState state;

    public ValueUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                return new DisposeAction(9, this.state);
            case 1:
                String str = (String) arg;
                Intrinsics.checkNotNullParameter(str, "it");
                SimpleDateFormat dateFormat = FileDateFormatter.DATE_FORMAT;
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) arg;
                Intrinsics.checkNotNullParameter(str2, "it");
                StringBuilder sb = new StringBuilder();
                int length = str2.length();
                // Keeps only the characters for which Character.isDigit is true, which includes
                // non-ASCII digits. Example: "a1b2" becomes "12".
                for (int index = 0; index < length; index++) {
                    char ch = str2.charAt(index);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                String digits = sb.toString();
                Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                SimpleDateFormat dateFormat2 = FileDateFormatter.DATE_FORMAT;
                this.state.setValue(digits);
                return Unit.INSTANCE;
            default:
                String str3 = (String) arg;
                Intrinsics.checkNotNullParameter(str3, "it");
                StringBuilder sb2 = new StringBuilder();
                int length2 = str3.length();
                for (int index2 = 0; index2 < length2; index2++) {
                    char ch2 = str3.charAt(index2);
                    if (Character.isDigit(ch2)) {
                        sb2.append(ch2);
                    }
                }
                String digits2 = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(digits2, "toString(...)");
                // take keeps at most two characters. Example: "a1b2c3" gives "123" and then "12",
                // while a single digit stays as it is.
                String shortened = StringsKt.take(digits2, 2);
                SimpleDateFormat dateFormat3 = FileDateFormatter.DATE_FORMAT;
                this.state.setValue(shortened);
                return Unit.INSTANCE;
        }
    }
}
