// Stand-in for kotlinx.coroutines.CoroutineScope under a renamed name (the scope rememberCoroutineScope gives).
package scopes;

public interface Scope extends kotlinx.coroutines.CoroutineScope {
}
