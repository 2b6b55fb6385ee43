package app.export;

import com.tom_roush.pdfbox.pdmodel.PDPage;

import i2.Function3;
import j2.Intrinsics;
import U1.Unit;

/**
 * Page action that checks both pages are non-null and leaves the target page unchanged.
 */
public final class NoOpPageAction implements Function3 {
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        PDPage pDPage = (PDPage) obj2;
        PDPage pDPage2 = (PDPage) obj3;
        Intrinsics.e("<unused var>", pDPage);
        Intrinsics.e("<unused var>", pDPage2);
        return Unit.INSTANCE;
    }
}
