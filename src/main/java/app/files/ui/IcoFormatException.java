package app.files.ui;

/** Composable singleton of the password fields: the show/hide toggle's eye icon (WorkspaceContent kind 0). */
public abstract class IcoFormatException {
    public static final T.a_2 buttonContent;

    static {
        k0.d_2 builder = new k0.d_2("Outlined.Visibility", false);
        // An eye: the lens drawn clockwise, the pupil against it, so the pupil stays open.
        D1.G path = new D1.G(2);
        path.i(1.0F, 12.0F);
        path.d(5.5F, -7.0F, 16.5F, -7.0F, 22.0F, 0.0F);
        path.d(-5.5F, 7.0F, -16.5F, 7.0F, -22.0F, 0.0F);
        path.a();
        path.i(15.0F, 12.0F);
        path.d(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
        path.d(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
        path.d(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
        path.d(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
        path.a();
        k0.d_2.a(builder, path.a, new e0.O_2(e0.t_2.b));
        k0.e_2 visibility = builder.b();
        buttonContent = new T.a_2(-1282473530, (i2.e_2) (composer, changed) -> {
            I.I0_2.a(visibility, "显示或隐藏密码", null, 0L, composer, 48, 12);
            return U1.o_2.a;
        }, false);
    }
}
