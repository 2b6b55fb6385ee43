/*
 * Wraps a Locale so that maps and sets compare locales by their language tag alone. equals,
 * hashCode and toString all go through toLanguageTag, which keeps the three consistent.
 */
package app.common;


import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleKey {

    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof LocaleKey)) {
            return false;
        }

        if (this == other) {
            return true;
        }

        // Locale objects built in different ways but with the same tag, such as one from "zh","CN"
        // and one parsed from "zh-CN", count as equal. A key holding a null locale throws
        // NullPointerException here and in hashCode.
        return !Intrinsics.areEqual(locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag()) ? false : true;
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}
