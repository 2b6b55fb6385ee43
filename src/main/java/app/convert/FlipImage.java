/*
 * Option for flipping an image, chosen by an int mode that only label interprets.
 */
package app.convert;

import strings.TextParts;

public final class FlipImage implements ConvertOption {

    public final int mode;

    public FlipImage(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return this.mode;
    }

    @Override
    public final String label() {
        // Mode 1 gives "上下翻转" and 2 gives "左右再上下翻转". Every other value, including 0 or a negative,
        // falls through to "左右翻转". The stored mode is never range-checked.
        int i = this.mode;

        return i != 1 ? i != 2 ? "左右翻转" : "左右再上下翻转" : "上下翻转";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FlipImage)) {
            return false;
        }

        FlipImage that = (FlipImage) other;

        if (mode != that.mode) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(mode);
    }

    @Override
    public final String toString() {
        return TextParts.appendIntTail(new StringBuilder("FlipImage(mode="), mode, ")");
    }
}
