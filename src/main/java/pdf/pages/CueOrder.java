package pdf.pages;

import app.format.Cue;

import java.util.Comparator;

/** Orders subtitle cues by start time, then end time (kind 9). */
public final class CueOrder implements Comparator {
    public final int kind;

    public CueOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Cue first = (Cue) a;
        Cue second = (Cue) b;
        int byStart = Long.compare(first.startMs, second.startMs);
        return byStart != 0 ? byStart : Long.compare(first.endMs, second.endMs);
    }
}
