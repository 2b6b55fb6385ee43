package app.files.ui;

import java.util.ArrayList;

/** Composable singleton of the password fields: the show/hide toggle's eye icon (WorkspaceContent kind 0). */
public abstract class IcoFormatException {
    public static final T.a_2 buttonContent;

    static {
        k0.d_2 builder = new k0.d_2("Outlined.Visibility", false);
        k0.d_2.a(builder, new ArrayList<>(), new e0.O_2(e0.t_2.b));
        k0.e_2 visibility = builder.b();
        buttonContent = new T.a_2(-1282473530, (i2.e_2) (composer, changed) -> {
            I.I0_2.a(visibility, "显示或隐藏密码", null, 0L, composer, 48, 12);
            return U1.o_2.a;
        }, false);
    }
}
