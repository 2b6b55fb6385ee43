package app.json;

import kotlin.jvm.internal.Intrinsics;


/**
 * Checked exception that carries only a message.
 */
public final class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    // Same as above, without the null check on the message
    public JsonException(String message, int marker) {
        super(message);
    }
}
