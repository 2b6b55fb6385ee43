/*
 * Subclass of C3.a_2 whose mutable bytes field stays null until assigned.
 */
package app.keydata;

public final class ByteHolder extends C3.a_2 {
    public byte[] bytes;

    public ByteHolder(Object source) {
        super(source);
    }
}
