package color;

import java.util.List;

/**
 * A box of the median-cut quantizer: its RGB colours, how many there are, the channel along
 * which they spread widest and that spread.
 */
public final class ColorBox {
    public final List colors;
    public final int count;
    public final int channel;
    public final int range;

    public ColorBox(List colors) {
        this.colors = colors;
        this.count = colors.size();
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (Object color : colors) {
            int rgb = ((Number) color).intValue();
            for (int c = 0; c < 3; c++) {
                int value = ColorUtil.channel(rgb, c);
                min[c] = Math.min(min[c], value);
                max[c] = Math.max(max[c], value);
            }
        }
        int widest = 0;
        for (int c = 1; c < 3; c++) {
            if (max[c] - min[c] > max[widest] - min[widest]) {
                widest = c;
            }
        }
        this.channel = widest;
        this.range = colors.isEmpty() ? 0 : max[widest] - min[widest];
    }
}
