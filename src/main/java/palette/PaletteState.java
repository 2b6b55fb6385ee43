package palette;

/**
 * The GIF encoder's colour lookup: the quantized palette (int[]), the index of its first entry in
 * the global table (after the transparent slot) and a cache (int[] of 32768, 5 bits a channel) of
 * nearest-entry answers, -1 where not yet asked.
 */
public final class PaletteState {
    public final int kind;
    public Object palette;
    public int offset;
    public Object cache;

    public PaletteState(int kind) {
        this.kind = kind;
    }
}
