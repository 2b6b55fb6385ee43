// Stand-in for Compose's RecomposeScope under a renamed name (never made: the composer returns no restart scope).
package app.compose;

public abstract class RestartScope {
    public Object block;
}
