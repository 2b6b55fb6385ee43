package app.files.ui;

/** The media library is being read, or the picker has not been opened. */
public final class MediaPickerLoading implements MediaState {
    public static final MediaPickerLoading INSTANCE = new MediaPickerLoading();

    private MediaPickerLoading() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
