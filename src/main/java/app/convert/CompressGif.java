/*
 * GIF compression option holding a maximum edge, a target frame rate and a colour count; the label
 * is fixed, so these three fields only matter to equality, hashing and toString.
 */
package app.convert;

/** 压缩 GIF */
public final class CompressGif implements ConvertOption {
    public final int maxEdge;
    public final int targetFps;
    public final int colors;

    public CompressGif(int maxEdge, int targetFps, int colors) {
        this.maxEdge = maxEdge;
        this.targetFps = targetFps;
        this.colors = colors;
    }

    @Override
    public final String label() { return "压缩 GIF"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompressGif other)) return false;
        if (this.maxEdge != other.maxEdge) return false;
        if (this.targetFps != other.targetFps) return false;
        if (this.colors != other.colors) return false;
        return true;
    }

    @Override public int hashCode() {
        // Fields are folded in declaration order with multiplier 31: for maxEdge 480, targetFps 10
        // and colors 64 the hash is (480*31 + 10)*31 + 64 = 461654.
        int result = Integer.hashCode(this.maxEdge);
        result = 31 * result + Integer.hashCode(this.targetFps);
        result = 31 * result + Integer.hashCode(this.colors);
        return result;
    }

    @Override public String toString() {
        return "CompressGif(" + "maxEdge=" + this.maxEdge + ", " + "targetFps=" + this.targetFps + ", " + "colors=" + this.colors + ")";
    }
}
