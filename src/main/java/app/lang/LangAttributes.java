package app.lang;

/** Finds the language tag in a lang or xml:lang attribute, such as zh-CN in lang="zh-CN". */
public final class LangAttributes {
    public static final r2.h_2 LANG_ATTR_RE = new r2.h_2("(?<=\\blang\\s{0,3}=\\s{0,3}[\"'])[A-Za-z]{2,3}(?:-[A-Za-z0-9]{2,8})*");

    private LangAttributes() {
    }
}
