package app.files.ui;

// Bound reference to a no-argument view model action.
public final class RunnableAction extends j2.a_2 implements i2.a_2 {
    /**
     * The receiver must be an AppViewModel or the cast throws. The result is always o_2.a.
     */
    @Override
    public final Object a() {
        ((AppViewModel) b).onAction();
        return U1.o_2.a;
    }

    public RunnableAction(int arity, Class owner, Object receiver, String name, String signature) {
        super(arity, owner, receiver, name, signature);
    }
}
