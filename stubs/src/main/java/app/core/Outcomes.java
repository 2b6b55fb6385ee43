// Stand-in for kotlin.Result's static exceptionOrNull under a renamed name.
package app.core;

public final class Outcomes {
    public static Throwable exceptionOf(Object result) {
        return U1.k_2.a(result);
    }
}
