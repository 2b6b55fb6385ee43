// Stand-in for kotlin.sequences.Sequence under its R8 name.
package q2;

public interface f_2 extends kotlin.sequences.Sequence {
}
