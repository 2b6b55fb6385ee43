package text.style;

import settings.SettingsHolder;

import font.FontSpec;

import catalog.FontCatalog;

import styles.StyleTypes;

public abstract class FontDefaults {
    /**
     * The catalog's font spec, captured once when this class initialises.
     */
    public static final FontSpec DEFAULT_FONT;

    static {
        // Reading SettingsHolder first initialises that class before the catalog is read.
        StyleTypes styleTypes = SettingsHolder.styleTypes;
        DEFAULT_FONT = FontCatalog.fontSpec;
    }

}
