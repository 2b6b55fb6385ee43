// Stand-in for the LazyList measure policy (rememberLazyListMeasurePolicy's lambda) under a renamed name: no measuring here.
package lazylist;

public final class MeasurePolicyImpl implements functions.Action2 {
    public MeasurePolicyImpl(ListState state, layout.Insets contentPadding, boolean reverseLayout, reflect.Getter itemProvider,
            layout.VArrangement verticalArrangement, Object horizontalArrangement, boolean stickyEnabled, int beyondBoundsItemCount,
            scopes.Scope coroutineScope, graphics.GraphicsCtx graphicsContext, ui.HAlign horizontalAlignment, Object verticalAlignment) {
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        return null;
    }
}
