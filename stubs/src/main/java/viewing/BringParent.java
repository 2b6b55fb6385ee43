// Stand-in for androidx.compose.ui.relocation.BringIntoViewModifierNode (bringIntoView) under a renamed name.
package viewing;

public interface BringParent {
    Object bringChild(uinode.NodeCoords child, lambdas.BoundsLambda bounds, kotlin.coroutines.Continuation continuation);
}
