// Stand-in for kotlin.sequences.TransformingSequence under its R8 name (c = sequence, b = transformer).
package q2;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class e_2 implements f_2 {
    public final i2.c_2 b;
    public final f_2 c;

    public e_2(kotlin.sequences.Sequence sequence, i2.c_2 transformer) {
        this.c = sequence instanceof f_2 ? (f_2) sequence : sequence::iterator;
        this.b = transformer;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map(c, b).iterator();
    }
}
