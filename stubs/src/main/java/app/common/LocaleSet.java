// Stand-in for androidx.compose.ui.text.intl.LocaleList under a renamed name (a list of app.common.LocaleKey).
package app.common;

import java.util.List;

public final class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(List.of());
    public LocaleSet(List<?> locales) {
    }
}
