// Stand-in for kotlinx.coroutines.Dispatchers under its R8 name (a = Default).
package s2;

public final class C_2 {
    public static final z2.e_2 a = new z2.e_2(kotlinx.coroutines.Dispatchers.getDefault());

    private C_2() {
    }
}
