package exif;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads one TIFF RATIONAL (kind 0, unsigned) or SRATIONAL (kind 1, signed) and writes it for
 * display: a whole number as is, a fraction below one as n/d (exposure times), else to at most
 * two decimals.
 */
public final class RationalReader {
    public final int kind;
    public final boolean bigEndian;

    public RationalReader(int kind, boolean bigEndian) {
        this.kind = kind;
        this.bigEndian = bigEndian;
    }

    public String read(byte[] data, int offset) {
        long numerator = ExifParser.readInt(data, offset, bigEndian);
        long denominator = ExifParser.readInt(data, offset + 4, bigEndian);
        if (kind == 0) {
            numerator &= 0xFFFFFFFFL;
            denominator &= 0xFFFFFFFFL;
        }
        if (denominator == 0) {
            return numerator + "/0";
        }
        if (numerator % denominator == 0) {
            return String.valueOf(numerator / denominator);
        }
        if (Math.abs(numerator) < Math.abs(denominator) && denominator % numerator == 0) {
            return (numerator < 0 != denominator < 0 ? "-1/" : "1/") + Math.abs(denominator / numerator);
        }
        return BigDecimal.valueOf(numerator).divide(BigDecimal.valueOf(denominator), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
