// Stand-in for Compose's RememberedCoroutineScope holder under a renamed name.
package runtime;

public final class ScopeHolder {
    public final scopes.Scope scope;

    public ScopeHolder(scopes.Scope scope) {
        this.scope = scope;
    }
}
