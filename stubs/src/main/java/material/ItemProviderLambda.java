// Stand-in for rememberLazyListItemProviderLambda's derived-state calculation under a renamed name (the interval content's current value).
package material;

public final class ItemProviderLambda implements i2.Function0 {
    public final runtime.Derived intervalContent;

    public ItemProviderLambda(runtime.Derived intervalContent, lazylist.ListState state, lazylist.ItemScope itemScope, int kind) {
        this.intervalContent = intervalContent;
    }

    @Override
    public Object invoke() {
        return intervalContent.getValue();
    }
}
