// Stand-in for the derived-state calculation of LazyList's interval content under a renamed name (the latest content lambda).
package holders;

public final class ContentLambda implements i2.Function0 {
    public final runtime.ValueHolder latestContent;

    public ContentLambda(runtime.ValueHolder latestContent, int kind) {
        this.latestContent = latestContent;
    }

    @Override
    public Object invoke() {
        return latestContent.getValue();
    }
}
