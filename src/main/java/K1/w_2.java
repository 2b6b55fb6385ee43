package K1;

import app.format.Cue;

/**
 * The LRC parser's lambdas: kind 9 the text inside a [..] tag match, 10 a cue's start, 11 its
 * first line (the tie-break when two lyrics share a time).
 */
public final class w_2 implements i2.c_2 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(Object value) {
        switch (kind) {
            case 9:
                return ((r2.e_2) value).a().get(1);
            case 10:
                return ((Cue) value).startMs;
            default:
                return (String) ((Cue) value).lines.get(0);
        }
    }
}
