/*
 * Cue is a value type holding a start and end time in milliseconds and the cue's text lines.
 * Equality and hashing use all three fields, so two cues with the same times but different lines
 * are distinct. SubtitleParser builds one Cue for each timed entry it reads.
 */
package app.format;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Cue {
	public final long startMs;
	public final long endMs;
	public final List lines;

	public Cue(long startMs, long endMs, List lines) {
		this.startMs = startMs;
		this.endMs = endMs;
		this.lines = lines;
	}

	@Override public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Cue)) {
			return false;
		}
		Cue cue = (Cue) obj;
		return this.startMs == cue.startMs && this.endMs == cue.endMs && Intrinsics.areEqual(this.lines, cue.lines);
	}

	@Override public final int hashCode() {
		return this.lines.hashCode() + C.j_2.d(Long.hashCode(this.startMs) * 31, 31, this.endMs);
	}

	@Override public final String toString() {
		return "" + this.startMs + ", endMs=" + this.endMs + ", lines=" + this.lines + ")";
	}
}
