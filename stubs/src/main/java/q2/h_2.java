// Stand-in for kotlin.sequences.SequencesKt under its R8 name.
package q2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class h_2 {
    private h_2() {
    }

    public static Object J(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static Sequence K(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static List M(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
