package color;

import java.util.Comparator;

/** Orders RGB colours by the channel along which the box spreads widest (kind 0). */
public final class ChannelComparator implements Comparator {
    public final int kind;
    public final ColorBox box;

    public ChannelComparator(int kind, ColorBox box) {
        this.kind = kind;
        this.box = box;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(ColorUtil.channel(((Number) a).intValue(), box.channel),
                ColorUtil.channel(((Number) b).intValue(), box.channel));
    }
}
