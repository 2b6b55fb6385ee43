/*
 * Describes stamping page numbers onto PDF pages using a page spec string, a style code, a
 * StampPosition, the first number, a font size and a margin. The label is fixed, so every instance
 * shows the same text; all six fields take part in equality and hashing.
 */
package app.convert;

import hashing.Bits;
import pdf.pages.StampPosition;
import kotlin.jvm.internal.Intrinsics;

public final class PageNumbers implements ConvertOption {
    public final int firstNumber;
    public final int fontSize;
    public final int margin;
    public final String spec;
    public final StampPosition spot;
    public final int style;

    /**
     * spec and spot must be non-null; style, firstNumber and fontSize are stored without checks.
     */
    public PageNumbers(String spec, int style, StampPosition spot, int firstNumber, int fontSize) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        Intrinsics.checkNotNullParameter(spot, "spot");
        this.spec = spec;
        this.style = style;
        this.spot = spot;
        this.firstNumber = firstNumber;
        this.fontSize = fontSize;
        // margin has no parameter and is 20 for every instance, so it never makes two instances
        // unequal even though equals and hashCode include it.
        this.margin = 20;
    }

    @Override
    public final String label() {
        return "加页码";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageNumbers)) {
            return false;
        }
        PageNumbers pageNumbers = (PageNumbers) obj;
        return Intrinsics.areEqual(this.spec, pageNumbers.spec) && this.style == pageNumbers.style && this.spot == pageNumbers.spot && this.firstNumber == pageNumbers.firstNumber && this.fontSize == pageNumbers.fontSize && this.margin == pageNumbers.margin;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + Bits.hashWithInt(this.fontSize, Bits.hashWithInt(this.firstNumber, (this.spot.hashCode() + Bits.hashWithInt(this.style, this.spec.hashCode() * 31, 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PageNumbers(spec=" + this.spec + ", style=" + this.style + ", spot=" + this.spot + ", firstNumber=" + this.firstNumber + ", fontSize=" + this.fontSize + ", margin=" + this.margin + ")";
    }
}
