/*
 * Reads the first clipboard item's text for an AppViewModel. When the text is non-blank and either
 * freshly copied or different from the last import, it records a hash of the text in shared
 * preferences and hands the text to a new ShareTextCoroutine. e builds a fresh instance through i
 * and runs l at once with unit, so the whole check happens inside l. The preference key
 * lastClipboardImport is the only state carried from one run to the next.
 */
package app.files.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClipboardImportCoroutine extends a2.i_2 implements i2.e_2 {
    public final AppViewModel target;

    public ClipboardImportCoroutine(AppViewModel target, Y1.d_2 continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Object e(Object scopeArg, Object continuationArg) {
        s2.u_2 scope = (s2.u_2) scopeArg;
        ClipboardImportCoroutine coroutine = (ClipboardImportCoroutine) i((Y1.d_2) continuationArg, scope);
        kotlin.Unit unit = U1.o_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 continuation, Object value) {
        // The value argument is ignored; only target and the new continuation carry over to the
        // new instance.
        return new ClipboardImportCoroutine(target, continuation);
    }

    @Override
    public final Object l(Object result) {
        ResultKt.throwOnFailure(result);
        AppViewModel target = this.target;
        // Throws NullPointerException when target is null, and this happens before the try, so
        // that case is not caught below.
        target.getClass();
        // Any Throwable here goes to ResultKt.createFailure, and the method still returns unit.
        try {
            ClipboardManager clipboardManager = target.e().getSystemService(ClipboardManager.class);
            if (clipboardManager != null) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                // Checking the count first keeps getItemAt(0) from going out of range on an empty
                // clip.
                if (primaryClip != null && primaryClip.getItemCount() != 0) {
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    if (itemAt != null) {
                        CharSequence text = itemAt.getText();
                        if (text != null) {
                            String clipText = text.toString();
                            // Whitespace-only text is dropped without touching the stored hash.
                            if (clipText != null && !StringsKt.isBlank(clipText)) {
                                SharedPreferences sharedPreferences = target.e().getSharedPreferences("fileforge_ui", 0);
                                BaseBundle extras = primaryClip.getDescription().getExtras();
                                long timestamp;
                                if (extras != null) {
                                    // A missing key yields 0, which fails the freshness test. For
                                    // example, a clip stamped 30000 ms ago is imported even if its
                                    // hash matches, while a clip stamped 90000 ms ago, or one with
                                    // no stamp, is imported only when its hash differs.
                                    timestamp = extras.getLong("android.content.extra.TIMESTAMP", 0L);
                                } else {
                                    timestamp = 0L;
                                }
                                // Import when the clip is fresh or differs from the last imported one
                                if (timestamp > 0L && System.currentTimeMillis() - timestamp <= 60000L
                                        || !Intrinsics.areEqual(sharedPreferences.getString("lastClipboardImport", null),
                                        String.valueOf(clipText.hashCode()))) {
                                    // The hash is saved before the text is handed on, so the next
                                    // run compares against this text.
                                    sharedPreferences.edit()
                                            .putString("lastClipboardImport", String.valueOf(clipText.hashCode())).apply();
                                    o1.a_2 scope = androidx.lifecycle.I_2.g(target);
                                    z2.e_2 dispatcher = s2.C_2.a;
                                    s2.w_2.p(scope, z2.d_2.j, null, new ShareTextCoroutine(target, clipText, null, null), 2);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        return U1.o_2.a;
    }
}
