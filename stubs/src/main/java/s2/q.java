// Stand-in for a kotlinx.coroutines coroutine-context element type under its R8 name.
package s2;

public interface q extends kotlin.coroutines.CoroutineContext.Element {
}
