// Stand-in for the type of Compose's Composer.Empty under its R8 name (R8 merged structuralEqualityPolicy into it as m).
package L;

public interface W_2 {
    runtime.RuntimeToken m = runtime.RuntimeToken.STRUCTURAL;
}
