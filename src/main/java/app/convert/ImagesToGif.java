/*
 * Immutable option holding two ints, frameDelayMs and maxEdge, with equality and hashing over
 * both. Zero or negative values are accepted as given.
 */
package app.convert;

public final class ImagesToGif implements ConvertOption {

    public final int frameDelayMs;
    public final int maxEdge;
    public ImagesToGif(int frameDelayMs, int maxEdge) {
        this.frameDelayMs = frameDelayMs;
        this.maxEdge = maxEdge;
    }

    @Override
    public final String label() {
        return "合成为 GIF";
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagesToGif)) return false;
        ImagesToGif that = (ImagesToGif) other;
        if (this.frameDelayMs != that.frameDelayMs) return false;
        return this.maxEdge == that.maxEdge;
    }

    public final int hashCode() {
        // Example: frameDelayMs 100 and maxEdge 480 give 100 * 31 + 480 = 3580.
        int result = Integer.hashCode(this.frameDelayMs);
        result = result * 31 + Integer.hashCode(this.maxEdge);
        return result;
    }
    public final String toString() {
        return "ImagesToGif(frameDelayMs=" + this.frameDelayMs + ", maxEdge=" + this.maxEdge + ")";
    }
}
