package pdf.pages;

import helpers.ComposerHelper;
import kotlin.collections.ArraysKt;


public abstract class PageLabels {
    /**
     * Mode 0 falls into the bare-number branch of format.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ArraysKt.asList(new String[]{"1", "第 1 页", "1 / 12"});
    }

    // Mode 1 gives "第 N 页", mode 2 gives "N / total", any other mode the bare number.
    public static String format(int page, int total, int mode) {
        // Neither the page nor the total is range-checked.
        return mode != 1 ? mode != 2 ? String.valueOf(page) : page + " / " + total : ComposerHelper.concat("第 ", page, " 页");
    }

}
