// Stand-in for R8-merged material-icons getters and caches (F Outlined.Delete; a_3 ArrowBack, d MoreVert, e RuleFolder caches) and pointer-input suspend functions (h, j, l: no touch input here, so they never resume).
package n0;

public final class c_2 {
    public static k0.e_2 a_3;
    public static k0.e_2 d;
    public static k0.e_2 e;
    private static k0.e_2 delete;

    private c_2() {
    }

    public static k0.e_2 F() {
        if (delete == null) {
            delete = standin.compose.PathNode.icon("Outlined.Delete", "M 16 9 v 10 H 8 V 9 h 8 M 14.5 3 h -5 l -1 1"
                    + " H 5 v 2 h 14 V 4 h -3.5 l -1 -1 z M 18 7 H 6 v 12 c 0 1.1 0.9 2 2 2 h 8 c 1.1 0 2 -0.9 2 -2 V 7 z");
        }
        return delete;
    }

    public static Object h(Object scope, Y1.d_2 continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object j(Object scope, Object a, Object b, Object c, Y1.d_2 continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Object l(Object scope, Object a, Object b, Y1.d_2 continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
