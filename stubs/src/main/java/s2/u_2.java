// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name.
package s2;

public interface u_2 extends kotlinx.coroutines.CoroutineScope {
    /** A library scope wrapped so that it is also a u_2 and an s2.CoroutineScope; anything else as is. */
    static Object of(Object value) {
        return value instanceof kotlinx.coroutines.CoroutineScope scope && !(value instanceof CoroutineScope)
                ? (CoroutineScope) scope::getCoroutineContext
                : value;
    }
}
