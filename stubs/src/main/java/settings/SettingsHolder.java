// Stand-in for androidx.compose.ui.text.font.FontFamily (its Companion) under a renamed name.
package settings;

public final class SettingsHolder {
    public static final styles.StyleTypes styleTypes = new styles.StyleTypes();

    private SettingsHolder() {
    }
}
