// Stand-in for a text segment-finder base class (K = following, P = preceding) under a renamed name.
package l2;

public abstract class SegmentFinder {
    public abstract int K(int offset);

    public abstract int P(int offset);
}
