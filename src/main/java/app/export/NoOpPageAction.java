/*
 * Page callback with the same (index, from page, to page) arguments as PageRotator. It only
 * insists that both pages are non-null and changes nothing.
 */
package app.export;

import com.tom_roush.pdfbox.pdmodel.PDPage;

import i2.Function3;
import U1.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpPageAction implements Function3 {
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        PDPage pDPage = (PDPage) obj2;
        PDPage pDPage2 = (PDPage) obj3;
        Intrinsics.checkNotNullParameter(pDPage, "<unused var>");
        Intrinsics.checkNotNullParameter(pDPage2, "<unused var>");
        return Unit.INSTANCE;
    }
}
