// Stand-in for kotlin.coroutines.CoroutineContext under its R8 name (s = fold, t = get, v = plus, c = minusKey).
package Y1;

public interface i_2 extends kotlin.coroutines.CoroutineContext {
    Object s(Object initial, i2.Function2 operation);

    g_2 t(h_2 key);

    i_2 v(i_2 context);

    i_2 c(h_2 key);
}
