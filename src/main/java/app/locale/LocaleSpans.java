/*
 * Copies the locale field a of each entry in the holder's list b, in order, into a LocaleList.
 * That list is either wrapped in a LocaleSpan or set as a target's text locales.
 */
package app.locale;

import L0.b_2;

import M0.e_2;

import V1.n_2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    /** 把列表里的每个 Locale 取出，包成一个 LocaleSpan。 */
    public final Object createLocaleSpan(b_2 localeHolder) {
        List<Locale> locales = new ArrayList<>(n_2.i0(localeHolder));
        for (L0.a_2 keyedLocale : (List<L0.a_2>) localeHolder.b) {
            locales.add(keyedLocale.a);
        }
        // LocaleList throws on a null or duplicate locale, so the holder's entries must hold
        // distinct, non-null locales.
        return new LocaleSpan(new LocaleList(locales.toArray(new Locale[0])));
    }

    /** 把列表里的每个 Locale 取出，设为目标的文本语言。 */
    public final void applyLocales(e_2 textStyleTarget, b_2 localeHolder) {
        List<Locale> locales = new ArrayList<>(n_2.i0(localeHolder));
        for (L0.a_2 keyedLocale : (List<L0.a_2>) localeHolder.b) {
            locales.add(keyedLocale.a);
        }
        textStyleTarget.setTextLocales(new LocaleList(locales.toArray(new Locale[0])));
    }
}
