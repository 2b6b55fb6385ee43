/*
 * Immutable value of a translation, a rotation in degrees and a width and height, with field-wise
 * equality, hashing and a readable toString.
 */
package pdf.pages;

public final class StampFrame {
    public final float rotateDegrees;

    public StampFrame(float translateX, float translateY, float rotateDegrees, float width, float height) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.rotateDegrees = rotateDegrees;
        this.width = width;
        this.height = height;
    }
    public final float translateX;


    public final float translateY;


    public final float width;

    public final float height;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StampFrame)) {
            return false;
        }
        StampFrame other = (StampFrame) obj;
        // Float.compare makes NaN equal to itself and 0.0f unequal to -0.0f, so equal frames hash
        // alike.
        return Float.compare(this.translateX, other.translateX) == 0 && Float.compare(this.translateY, other.translateY) == 0 && Float.compare(this.rotateDegrees, other.rotateDegrees) == 0 && Float.compare(this.width, other.width) == 0 && Float.compare(this.height, other.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, ending with height; a new
        // field must go into equals, hashCode and toString together.
        return Float.hashCode(this.height) + C.j_2.a(C.j_2.a(C.j_2.a(Float.hashCode(this.translateX) * 31, 31, this.translateY), 31, this.rotateDegrees), 31, this.width);
    }

    @Override
    public final String toString() {
        return "StampFrame(translateX=" + this.translateX + ", translateY=" + this.translateY + ", rotateDegrees=" + this.rotateDegrees + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
