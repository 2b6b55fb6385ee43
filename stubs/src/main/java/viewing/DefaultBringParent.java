// Stand-in for the platform default bring-into-view parent under a renamed name (nothing to scroll here).
package viewing;

public final class DefaultBringParent implements BringParent {
    public DefaultBringParent(uinode.DelegateNode node) {
    }

    @Override
    public Object bringChild(uinode.NodeCoords child, lambdas.BoundsLambda bounds, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
