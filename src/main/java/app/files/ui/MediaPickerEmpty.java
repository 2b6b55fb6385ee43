package app.files.ui;

/** The media library has no images or videos the app may see; limited marks partial access. */
public final class MediaPickerEmpty implements MediaState {
    public final boolean limited;

    public MediaPickerEmpty(boolean limited) {
        this.limited = limited;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPickerEmpty && ((MediaPickerEmpty) other).limited == limited;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(limited);
    }

    @Override
    public String toString() {
        return "Empty(limited=" + limited + ")";
    }
}
