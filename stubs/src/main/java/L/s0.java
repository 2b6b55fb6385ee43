// Stand-in for Compose's RecomposeScopeImpl under its R8 name (never made: the composer returns no restart scope).
package L;

public abstract class s0 extends runtime.RestartScope {
    public Object d;
}
