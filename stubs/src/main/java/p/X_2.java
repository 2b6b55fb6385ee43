// Stand-in for an R8-named library class (p.X_2) that only appears as a constructor parameter type here; compile-level.
package p;

public final class X_2 {
    private X_2() {
    }
}
