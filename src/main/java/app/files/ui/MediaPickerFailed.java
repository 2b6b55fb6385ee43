/*
 * Failure state of the album picker that holds one message, with equality and hash based on that
 * text alone.
 */
package app.files.ui;

/** Reading the media library failed; message is shown in the picker. */
public final class MediaPickerFailed implements MediaState {
    public final String message;

    public MediaPickerFailed(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // message must not be null, because both equals and hashCode call methods on it.
        return other instanceof MediaPickerFailed && ((MediaPickerFailed) other).message.equals(message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(message=" + message + ")";
    }
}
