package readers;

import java.util.ArrayList;
import java.util.List;

/** Frames decoded from a video, each with how long it shows in milliseconds. */
public final class FrameSet {
    public final ArrayList frames;
    public final List frameDurations;
    /** Whether decoding stopped before the requested window ended. */
    public final boolean truncated;

    public FrameSet(ArrayList frames, List frameDurations, boolean truncated) {
        this.frames = frames;
        this.frameDurations = frameDurations;
        this.truncated = truncated;
    }
}
