/*
 * Option for rotating an image by a whole number of degrees, shown in the label and used for
 * equality.
 */
package app.convert;

import strings.TextParts;

public final class RotateImage implements ConvertOption {

    public final int degrees;

    public RotateImage(int degrees) {
        // Stored without normalising, so 90, 450 and -270 are three unequal options with three
        // different labels.
        this.degrees = degrees;
    }

    public final int getDegrees() {
        return degrees;
    }

    @Override
    public final String label() {
        // For 90 the pieces are "旋转 ", 90 and "°".
        return TextParts.appendIntTail(new StringBuilder("旋转 "), degrees, "°");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RotateImage)) {
            return false;
        }

        RotateImage that = (RotateImage) other;

        if (degrees != that.degrees) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(degrees);
    }

    @Override
    public final String toString() {
        return TextParts.appendIntTail(new StringBuilder("RotateImage(degrees="), degrees, ")");
    }
}
