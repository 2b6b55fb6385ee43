// Stand-in for bringIntoView's bounds lambda (the source's rect, else the node's size) under a renamed name.
package lambdas;

public final class BoundsLambda implements i2.Function0 {
    public final geometry.RectSource source;

    public BoundsLambda(geometry.RectSource source, int kind, uinode.NodeCoords coordinates) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source == null ? null : source.invoke();
    }
}
