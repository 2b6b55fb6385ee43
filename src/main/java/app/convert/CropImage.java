/*
 * Holds an image crop request given either as a rectangle string or as an aspect-ratio string.
 * Both are kept as raw text that this class never parses. The label chooses between a generic crop
 * text and a ratio-based one.
 */
package app.convert;

import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CropImage implements ConvertOption {
    public final String aspect;
    public final String rect;

    /**
     * Both strings must be non-null but may be empty or blank; label treats a blank value as
     * unset.
     */
    public CropImage(String rect, String aspect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(aspect, "aspect");
        this.rect = rect;
        this.aspect = aspect;
    }

    public final String getAspect() {
        return this.aspect;
    }

    public final String getRect() {
        return this.rect;
    }

    @Override
    public final String label() {
        // Only an aspect-only crop (no explicit rect) is described by its ratio
        return (!StringsKt.isBlank(this.rect) || StringsKt.isBlank(this.aspect)) ? "裁边" : TextParts.concatThree("按 ", this.aspect, " 裁");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropImage)) {
            return false;
        }
        CropImage cropImage = (CropImage) obj;
        return Intrinsics.areEqual(this.rect, cropImage.rect) && Intrinsics.areEqual(this.aspect, cropImage.aspect);
    }

    @Override
    public final int hashCode() {
        return this.aspect.hashCode() + (this.rect.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CropImage(rect=");
        sb.append(this.rect);
        sb.append(", aspect=");
        return TextParts.finishWithString(sb, this.aspect, ")");
    }
}
