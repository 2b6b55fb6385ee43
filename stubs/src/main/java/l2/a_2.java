// Stand-in for kotlin.math.MathKt / kotlin.text.CharsKt members and cached Material icons (C = Outlined.PictureAsPdf, i, j) under their R8 name.
package l2;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

public final class a_2 {
    public static k0.e_2 i;
    public static k0.e_2 j;
    private static k0.e_2 pdfIcon;

    private a_2() {
    }

    public static k0.e_2 C() {
        if (pdfIcon == null) {
            k0.d_2 builder = new k0.d_2("Outlined.PictureAsPdf", false);
            k0.d_2.a(builder, new java.util.ArrayList<>(), new e0.O_2(e0.t_2.b));
            pdfIcon = builder.b();
        }
        return pdfIcon;
    }
}
