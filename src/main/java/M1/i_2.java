package M1;

import app.format.Cue;

import java.util.Comparator;

/** Orders ASS dialogue cues by start time (kind 8); equal starts keep their file order. */
public final class i_2 implements Comparator {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((Cue) a).startMs, ((Cue) b).startMs);
    }
}
