/*
 * Creates, once at class initialization, forty static T.a_2 values, each pairing an int key with a
 * shared Function2 singleton and the flag false. Thirty wrap OptionTextLambda constants and ten
 * wrap PageOptionAction instances, whose classIds 0 through 9 pick the text each one draws. No two
 * fields share a key or a wrapped singleton. Every field is final and assigned exactly once in the
 * static block, so the values can be handed to any number of callers without being rebuilt.
 */
package app.files.ui;

/**
 * Abstract, so it cannot be instantiated directly; callers only read its static fields.
 */
public abstract class ComposableKeys {
    /**
     * Static and final: the first read of any of these fields runs the static block, which assigns
     * all forty in one pass.
     */
    public static final T.a_2 navigationIcon;
    public static final T.a_2 lambda1628662351;
    public static final T.a_2 lambda1733149596;
    public static final T.a_2 segmentSpecLabel;
    public static final T.a_2 rangeExampleLabel;
    public static final T.a_2 newPageOrderLabel;
    public static final T.a_2 orderRulesLabel;
    public static final T.a_2 watermarkTextLabel;
    public static final T.a_2 fontHintLabel;
    public static final T.a_2 lambda1775989359;
    public static final T.a_2 lambda1880476604;
    public static final T.a_2 lambdaN1464619147;
    public static final T.a_2 lambdaN1325017771;
    public static final T.a_2 leadingMenuItem;
    public static final T.a_2 lambdaN1843285328;
    public static final T.a_2 lambdaN2072901872;
    public static final T.a_2 lambda721093703;
    public static final T.a_2 lambdaN461923832;
    public static final T.a_2 lambdaN1644941367;
    public static final T.a_2 lambda1467008394;
    public static final T.a_2 lambda283990859;
    public static final T.a_2 lambdaN2084096970;
    public static final T.a_2 lambdaN1979609725;
    public static final T.a_2 lambda1654258221;
    public static final T.a_2 lambdaN1012714438;
    public static final T.a_2 lambdaN1408404361;
    public static final T.a_2 lambdaN1303917116;
    public static final T.a_2 lambda2070643375;
    public static final T.a_2 lambdaN2119836676;
    public static final T.a_2 bookNameHintLabel;
    public static final T.a_2 authorHintLabel;
    public static final T.a_2 authorHintMetadataLabel;
    public static final T.a_2 pageTitleHintLabel;
    public static final T.a_2 tabTitleHintLabel;
    public static final T.a_2 bookNameFileHintLabel;
    public static final T.a_2 lambda457300068;
    public static final T.a_2 pageTitleLabel;
    public static final T.a_2 rootElementNameLabel;
    public static final T.a_2 rootElementNameAltLabel;
    public static final T.a_2 rootElementNameTwoLabel;

    static {
        // Each pair of lines reads a singleton from another class and wraps it. Reading that
        // static field initializes OptionTextLambda or PageOptionAction first, so both are ready
        // before the first T.a_2 is built.
        OptionTextLambda optionTextLambda = OptionTextLambda.BACK_ACTION_HINT;
        navigationIcon = new T.a_2(750273828, optionTextLambda, false);
        OptionTextLambda optionTextLambda2 = OptionTextLambda.SPLIT_RANGE_HINT;
        lambda1628662351 = new T.a_2(1628662351, optionTextLambda2, false);
        OptionTextLambda optionTextLambda3 = OptionTextLambda.PAGE_RANGE_HINT;
        lambda1733149596 = new T.a_2(1733149596, optionTextLambda3, false);
        // First PageOptionAction wrapper: segmentSpec has classId 3, so this key ends up drawing
        // case 3's string through H3_2.b.
        PageOptionAction pageOptionAction = PageOptionAction.segmentSpec;
        segmentSpecLabel = new T.a_2(-1990612336, pageOptionAction, false);
        // rangeExample, newPageOrder and orderRules carry classIds 5, 6 and 7; the singletons are
        // shared, so this field and any other use of PageOptionAction.rangeExample point at the
        // same instance.
        PageOptionAction pageOptionAction2 = PageOptionAction.rangeExample;
        rangeExampleLabel = new T.a_2(-1886125091, pageOptionAction2, false);
        PageOptionAction pageOptionAction3 = PageOptionAction.newPageOrder;
        newPageOrderLabel = new T.a_2(712158100, pageOptionAction3, false);
        PageOptionAction pageOptionAction4 = PageOptionAction.orderRules;
        orderRulesLabel = new T.a_2(816645345, pageOptionAction4, false);
        // watermarkText (classId 8) and fontHint (classId 9) end the first run of PageOptionAction
        // wrappers; the keys after them switch back to OptionTextLambda.
        PageOptionAction pageOptionAction5 = PageOptionAction.watermarkText;
        watermarkTextLabel = new T.a_2(1100296750, pageOptionAction5, false);
        PageOptionAction pageOptionAction6 = PageOptionAction.fontHint;
        fontHintLabel = new T.a_2(1204783995, pageOptionAction6, false);
        // From here through lambda457300068 every field wraps an OptionTextLambda constant, and
        // each constant is used by exactly one field.
        OptionTextLambda optionTextLambda4 = OptionTextLambda.WATERMARK_TEXT_HINT;
        lambda1775989359 = new T.a_2(1775989359, optionTextLambda4, false);
        OptionTextLambda optionTextLambda5 = OptionTextLambda.LOGO_OVERLAY_HINT;
        lambda1880476604 = new T.a_2(1880476604, optionTextLambda5, false);
        OptionTextLambda optionTextLambda6 = OptionTextLambda.WATERMARK_IMAGE_HINT;
        lambdaN1464619147 = new T.a_2(-1464619147, optionTextLambda6, false);
        OptionTextLambda optionTextLambda7 = OptionTextLambda.DROPDOWN_ICON_HINT;
        lambdaN1325017771 = new T.a_2(-1325017771, optionTextLambda7, false);
        OptionTextLambda optionTextLambda8 = OptionTextLambda.NONE_TEXT_HINT;
        leadingMenuItem = new T.a_2(-1943445456, optionTextLambda8, false);
        OptionTextLambda optionTextLambda9 = OptionTextLambda.WATERMARK_TEXT_PLAIN_HINT;
        lambdaN1843285328 = new T.a_2(-1843285328, optionTextLambda9, false);
        OptionTextLambda optionTextLambda10 = OptionTextLambda.TITLE_HINT;
        lambdaN2072901872 = new T.a_2(-2072901872, optionTextLambda10, false);
        OptionTextLambda optionTextLambda11 = OptionTextLambda.AUTHOR_HINT;
        lambda721093703 = new T.a_2(721093703, optionTextLambda11, false);
        OptionTextLambda optionTextLambda12 = OptionTextLambda.THEME_HINT;
        lambdaN461923832 = new T.a_2(-461923832, optionTextLambda12, false);
        OptionTextLambda optionTextLambda13 = OptionTextLambda.KEYWORD_HINT;
        lambdaN1644941367 = new T.a_2(-1644941367, optionTextLambda13, false);
        OptionTextLambda optionTextLambda14 = OptionTextLambda.SOFTWARE_HINT;
        lambda1467008394 = new T.a_2(1467008394, optionTextLambda14, false);
        OptionTextLambda optionTextLambda15 = OptionTextLambda.CONVERT_TOOL_HINT;
        lambda283990859 = new T.a_2(283990859, optionTextLambda15, false);
        // Negative keys such as -2084096970 are ordinary int values; nothing in this block treats
        // their sign specially.
        OptionTextLambda optionTextLambda16 = OptionTextLambda.OPEN_PASSWORD_HINT;
        lambdaN2084096970 = new T.a_2(-2084096970, optionTextLambda16, false);
        OptionTextLambda optionTextLambda17 = OptionTextLambda.OPEN_PASSWORD_SKIP_HINT;
        lambdaN1979609725 = new T.a_2(-1979609725, optionTextLambda17, false);
        OptionTextLambda optionTextLambda18 = OptionTextLambda.OWNER_PASSWORD_HINT;
        lambda1654258221 = new T.a_2(1654258221, optionTextLambda18, false);
        OptionTextLambda optionTextLambda19 = OptionTextLambda.OWNER_PASSWORD_FILL_HINT;
        lambdaN1012714438 = new T.a_2(-1012714438, optionTextLambda19, false);
        OptionTextLambda optionTextLambda20 = OptionTextLambda.OPEN_PASSWORD_LABEL;
        lambdaN1408404361 = new T.a_2(-1408404361, optionTextLambda20, false);
        OptionTextLambda optionTextLambda21 = OptionTextLambda.OUTPUT_COPY_HINT;
        lambdaN1303917116 = new T.a_2(-1303917116, optionTextLambda21, false);
        OptionTextLambda optionTextLambda22 = OptionTextLambda.SIZE_HINT;
        lambda2070643375 = new T.a_2(2070643375, optionTextLambda22, false);
        OptionTextLambda optionTextLambda23 = OptionTextLambda.ICON_SIZES_HINT;
        lambdaN2119836676 = new T.a_2(-2119836676, optionTextLambda23, false);
        OptionTextLambda optionTextLambda24 = OptionTextLambda.BOOK_NAME_HINT;
        // bookNameHintLabel through lambda457300068 are the last six OptionTextLambda wrappers,
        // each again under a key found nowhere else in this class.
        bookNameHintLabel = new T.a_2(-49919086, optionTextLambda24, false);
        OptionTextLambda optionTextLambda25 = OptionTextLambda.AUTHOR_LABEL_HINT;
        authorHintLabel = new T.a_2(-606531191, optionTextLambda25, false);
        OptionTextLambda optionTextLambda26 = OptionTextLambda.METADATA_AUTHOR_HINT;
        authorHintMetadataLabel = new T.a_2(1021463446, optionTextLambda26, false);
        OptionTextLambda optionTextLambda27 = OptionTextLambda.PAGE_TITLE_HINT;
        pageTitleHintLabel = new T.a_2(625773523, optionTextLambda27, false);
        OptionTextLambda optionTextLambda28 = OptionTextLambda.TAB_TITLE_HINT;
        tabTitleHintLabel = new T.a_2(730260768, optionTextLambda28, false);
        OptionTextLambda optionTextLambda29 = OptionTextLambda.BOOK_NAME_FILE_HINT;
        bookNameFileHintLabel = new T.a_2(1013912173, optionTextLambda29, false);
        OptionTextLambda optionTextLambda30 = OptionTextLambda.DEFAULT_AUTHOR_HINT;
        lambda457300068 = new T.a_2(457300068, optionTextLambda30, false);
        // pageTitleLabel wraps classId 0; it and the three root-element labels below cover cases
        // 0, 1, 2 and 4, which the first run of PageOptionAction wrappers left out.
        PageOptionAction pageOptionAction7 = PageOptionAction.pageTitleHint;
        pageTitleLabel = new T.a_2(1689604782, pageOptionAction7, false);
        // rootElementNameLabel, rootElementNameAltLabel and rootElementNameTwoLabel wrap classIds
        // 1, 2 and 4. Those cases in PageOptionAction pass the same string to H3_2.b, so all three
        // draw identical text under different keys.
        PageOptionAction pageOptionAction8 = PageOptionAction.rootElementName;
        rootElementNameLabel = new T.a_2(244734930, pageOptionAction8, false);
        PageOptionAction pageOptionAction9 = PageOptionAction.rootElementNameAlt;
        rootElementNameAltLabel = new T.a_2(-2069896856, pageOptionAction9, false);
        PageOptionAction pageOptionAction10 = PageOptionAction.rootElementNameTwo;
        // Last assignment; once it runs, class initialization is complete and all forty fields
        // hold non-null values.
        rootElementNameTwoLabel = new T.a_2(-718511638, pageOptionAction10, false);
    }
}
