package toml;

import java.io.IOException;

/** A read or download that produced unusable data; the message is shown to the user as is. */
public final class DownloadException extends IOException {
    public DownloadException(String message) {
        super(message);
    }

    /** The int argument is accepted and ignored. Only the message is kept. */
    public DownloadException(String message, int ignored) {
        super(message);
    }
}
