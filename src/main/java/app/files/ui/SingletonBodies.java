package app.files.ui;

/**
 * The two bodies ComposableSingletons wraps. Nothing composes those wrappers and what they drew is
 * not in the tree, so both bodies compose nothing.
 */
public final class SingletonBodies implements i2.e_2 {
    public static final SingletonBodies lambda1Body = new SingletonBodies();
    public static final SingletonBodies lambda2Body = new SingletonBodies();

    private SingletonBodies() {
    }

    @Override
    public Object e(Object composer, Object changed) {
        return U1.o_2.a;
    }
}
