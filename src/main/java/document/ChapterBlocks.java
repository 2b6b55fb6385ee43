package document;

import java.util.List;

/** A chapter written out: blocks holds the notes about what it lost, result the text. */
public final class ChapterBlocks {
    public final List blocks;
    public final String result;

    public ChapterBlocks(List blocks, String result) {
        this.blocks = blocks;
        this.result = result;
    }
}
