/*
 * Value object for a position given as a named spot plus a float margin, one of the PositionSpec
 * choices. Equality and hashing cover both fields.
 */
package app.export;

import pdf.pages.StampPosition;
import kotlin.jvm.internal.Intrinsics;


public final class AtSpot implements PositionSpec {

    public final StampPosition spot;

    public final float margin;

    public AtSpot(StampPosition stampPosition, float margin) {
        Intrinsics.checkNotNullParameter(stampPosition, "spot");
        this.spot = stampPosition;
        this.margin = margin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AtSpot)) {
            return false;
        }
        AtSpot atSpot = (AtSpot) obj;
        // Spot is compared with ==, so two distinct but equal StampPosition objects count as
        // different. Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return this.spot == atSpot.spot && Float.compare(this.margin, atSpot.margin) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme. It agrees with equals because Float.hashCode
        // follows the same equality as Float.compare.
        return Float.hashCode(this.margin) + (this.spot.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AtSpot(spot=" + this.spot + ", margin=" + this.margin + ")";
    }
}
