// Stand-in for Compose's ComposableLambdaKt under its R8 name (b = rememberComposableLambda; a fresh wrapper each pass, as nothing skips).
package T;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, L.p_2 composer) {
        return new a_2(key, block, true);
    }
}
