// Stand-in for kotlin.Result's static exceptionOrNull under its R8 name.
package U1;

public final class k_2 {
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
