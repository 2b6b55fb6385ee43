// Stand-in for Compose's ComposableLambdaImpl under its R8 name: calls its block, whatever its interface, with the arguments it takes.
package T;

import standin.compose.Content;

public final class a_2 implements lambdas.ComposableBlock, i2.e_2, i2.f_2, i2.g_2 {
    public final Object block;

    public a_2(int key, Object block, boolean tracked) {
        this.block = block;
    }

    @Override
    public Object e(Object composer, Object changed) {
        return Content.call(block, composer, changed);
    }

    @Override
    public Object d(Object p1, Object composer, Object changed) {
        return Content.call(block, p1, composer, changed);
    }

    @Override
    public Object c(Object p1, Object p2, Object composer, Object changed) {
        return Content.call(block, p1, p2, composer, changed);
    }
}
