package app.json;

import j2.Intrinsics;

/**
 * Checked exception that carries only a message.
 */
public final class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
        Intrinsics.e("message", message);
    }

    // Same as above, without the null check on the message
    public JsonException(String message, int marker) {
        super(message);
    }
}
