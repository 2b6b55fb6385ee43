package app.files.ui;

/**
 * What the album picker shows: MediaPickerLoading, MediaPickerEmpty, ReadyState (the loaded list)
 * or MediaPickerFailed.
 */
public interface MediaState {
}
