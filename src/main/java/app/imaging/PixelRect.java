/*
 * Immutable rectangle given by four integer edges, with field-by-field equality, a hash built from
 * all four edges and a readable toString. The constructor stores the edges as given. Nothing here
 * checks that left is at most right or that top is at most bottom.
 */
package app.imaging;

import C.DataClassParts;

import m.Bits;

public final class PixelRect {
    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PixelRect)) {
            return false;
        }
        PixelRect other = (PixelRect) object;
        return this.left == other.left
                && this.top == other.top
                && this.right == other.right
                && this.bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // The hash starts from left times 31, folds in top and then right through Bits.a, and adds
        // bottom last, so every edge contributes.
        int result = Integer.hashCode(this.left) * 31;
        result = Bits.a(this.top, result, 31);
        result = Bits.a(this.right, result, 31);
        return Integer.hashCode(this.bottom) + result;
    }

    @Override
    public final String toString() {
        return DataClassParts.o(new StringBuilder("PixelRect(left=").append(this.left).append(", top=")
                .append(this.top).append(", right=").append(this.right).append(", bottom="), this.bottom, ")");
    }
}
