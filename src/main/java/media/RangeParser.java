package media;

import app.tools.Parsing;

import java.util.ArrayList;

public final class RangeParser {
    private RangeParser() {
    }

    public static ArrayList parseRanges(String spec) {
        return Parsing.parseRanges(spec);
    }
}
