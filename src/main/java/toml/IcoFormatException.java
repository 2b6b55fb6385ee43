package toml;

/** An ICO file that cannot be read; the message is shown to the user as is. */
public final class IcoFormatException extends IllegalArgumentException {
    public IcoFormatException(String message) {
        super(message);
    }
}
