// Stand-in for the platform LocaleList cache of androidx.compose.ui.text.intl.AndroidLocaleDelegate under a renamed name (base of odt.OdtContext, which R8 merged it into).
package app.odt;

public class OdtContext {
    public final Object lock = new app.files.TypefaceFactory(4);
    public Object cachedLocales;
    public Object lastLocaleList;
}
