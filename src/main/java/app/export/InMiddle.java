/*
 * Value object for a position given by explicit x and y coordinates. It is the other PositionSpec
 * beside AtSpot, with equals, hashCode and toString over both floats.
 */
package app.export;

public final class InMiddle implements PositionSpec {

    public final float middleX;

    public final float middleY;

    public InMiddle(float x, float y) {
        this.middleX = x;
        this.middleY = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InMiddle)) {
            return false;
        }
        InMiddle inMiddle = (InMiddle) obj;
        // Float.compare rather than == makes NaN equal to itself and keeps equals consistent with
        // Float.hashCode.
        return Float.compare(this.middleX, inMiddle.middleX) == 0 && Float.compare(this.middleY, inMiddle.middleY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.middleY) + (Float.hashCode(this.middleX) * 31);
    }

    @Override
    public final String toString() {
        return "InMiddle(x=" + this.middleX + ", y=" + this.middleY + ")";
    }
}
