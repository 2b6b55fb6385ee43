/*
 * Per-page callback that sets the output page's rotation to the source page's rotation plus a
 * fixed number of degrees. It does this only for page indices in the set and leaves other pages
 * untouched.
 */
package app.export;

import com.tom_roush.pdfbox.pdmodel.PDPage;

import i2.Function3;
import U1.Unit;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PageRotator implements Function3 {

    public final Set pages;

    public final int degrees;

    public PageRotator(Set set, int degrees) {
        this.pages = set;
        this.degrees = degrees;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        PDPage pDPage = (PDPage) obj2;
        PDPage pDPage2 = (PDPage) obj3;
        Intrinsics.checkNotNullParameter(pDPage, "from");
        Intrinsics.checkNotNullParameter(pDPage2, "to");
        // The index is boxed to Integer, so the set must hold Integer values to match.
        if (this.pages.contains(Integer.valueOf(intValue))) {
            int rotation = pDPage.getRotation();
            int degrees = this.degrees;
            // The double modulo keeps the result in 0..359 even for negative degrees. Example:
            // rotation 90 with degrees -180 gives (-90 % 360 + 360) % 360 = 270.
            int newRotation = ((rotation + degrees) % 360 + 360) % 360;
            pDPage2.setRotation(newRotation);
        }
        return Unit.INSTANCE;
    }
}
