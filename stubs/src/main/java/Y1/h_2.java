// Stand-in for kotlin.coroutines.CoroutineContext.Key under its R8 name.
package Y1;

public interface h_2 extends kotlin.coroutines.CoroutineContext.Key {
}
