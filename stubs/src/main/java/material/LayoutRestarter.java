// Stand-in for LazyLayout's restart lambda under a renamed name (the stand-in composer never restarts a scope).
package material;

public final class LayoutRestarter {
    public LayoutRestarter(reflect.Getter itemProvider, Object modifier, lazy.PrefetchState prefetchState, functions.Action2 measurePolicy, int changed, int kind) {
    }
}
