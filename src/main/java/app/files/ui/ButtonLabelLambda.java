/*
 * Emits one fixed button label, chosen by an index, through the single i2.f_2 callback d. Eighteen
 * preset constants each carry their own index. d casts its second argument to L.p_2 and its third
 * to a Number, then switches on the index. Most cases pass a literal string to H3_2.b; cases 13,
 * 15 and the default first call I.I0_2.a and s.e_2.a. When a branch does not emit, it only calls
 * composer.N(). The first argument is never read.
 */
package app.files.ui;

import I.H3_2;

public final class ButtonLabelLambda implements i2.f_2 {

    /**
     * Indexes 0 to 16 each have their own case in d. Index 17 (ADD_FILE_TONAL), and any other
     * index passed to the public constructor, falls to the default case.
     */
    public static final ButtonLabelLambda RESOLVE = new ButtonLabelLambda(0);
    public static final ButtonLabelLambda OPEN = new ButtonLabelLambda(1);
    public static final ButtonLabelLambda SHARE = new ButtonLabelLambda(2);
    public static final ButtonLabelLambda DELETE = new ButtonLabelLambda(3);
    public static final ButtonLabelLambda OTHER_FILES = new ButtonLabelLambda(4);
    public static final ButtonLabelLambda ADD_TO_WORKSPACE = new ButtonLabelLambda(5);
    public static final ButtonLabelLambda DOWNLOAD_TO_DEVICE = new ButtonLabelLambda(6);
    public static final ButtonLabelLambda SAVE_AND_RECHECK = new ButtonLabelLambda(7);
    public static final ButtonLabelLambda ALBUM = new ButtonLabelLambda(8);
    public static final ButtonLabelLambda PDF = new ButtonLabelLambda(9);
    public static final ButtonLabelLambda CANCEL = new ButtonLabelLambda(10);
    public static final ButtonLabelLambda RENAME = new ButtonLabelLambda(11);
    public static final ButtonLabelLambda CANCEL_DIALOG = new ButtonLabelLambda(12);
    public static final ButtonLabelLambda ADD_FILE_HINT = new ButtonLabelLambda(13);
    public static final ButtonLabelLambda PICK_FROM_ALBUM = new ButtonLabelLambda(14);
    public static final ButtonLabelLambda ADD_PDF = new ButtonLabelLambda(15);
    public static final ButtonLabelLambda ADD_FILE_BUTTON = new ButtonLabelLambda(16);
    public static final ButtonLabelLambda ADD_FILE_TONAL = new ButtonLabelLambda(17);

    /**
     * Set once at construction and read only by the switch in d, so an instance always emits the
     * same label.
     */
    public final int index;

    public ButtonLabelLambda(int index) {
        this.index = index;
    }

    /**
     * Every case returns U1.o_2.a. A changedArg that is not a Number makes the cast throw before
     * any case runs.
     */
    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (index) {
            case 0:
                // The emit is skipped only when changed & 17 equals 16 and composer.z() is true.
                // For changed 16, 16 & 17 is 16, so z() decides. For 0 or 17 the mask gives 0 or
                // 17, so the label is emitted and z() is never called.
                if ((intValue & 17) != 16 || !composer.z()) {
                    // The text-only cases end with 6, 0, 131070, except cases 8, 9 and the
                    // default. Adding a label means adding a case with this same test and both
                    // branches.
                    H3_2.b("就处理这个文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 1:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("打开", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 2:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("分享", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 3:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("删除", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 4:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("其他文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 5:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("加入工作台", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 6:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("下载到这台手机", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 7:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("存到本机并重新检查", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 8:
                if ((intValue & 17) != 16 || !composer.z()) {
                    // Cases 8, 9 and the default pass 1 instead of 0 in the int just after false.
                    // They also pass 3072 and 122878 instead of 0 and 131070.
                    H3_2.b("相册", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 9:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("PDF", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 10:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 11:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("改名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 12:
                if ((intValue & 17) != 16 || !composer.z()) {
                    // Shows the same string as case 10. It is kept as a separate index so CANCEL
                    // and CANCEL_DIALOG stay distinct instances.
                    H3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 13:
                if ((intValue & 17) != 16 || !composer.z()) {
                    // The calls run in this order: I.I0_2.a with a.a_2.B(), a null modifier and
                    // flags 48, 12; then s.e_2.a with c_2.m(X.n_2.a, 8); then the text.
                    I.I0_2.a(a.a_2.B(), null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(X.n_2.a, 8));
                    H3_2.b("添加文件（EPUB、Word、视频…都行）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 14:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("从相册选图片、视频", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 15:
                if ((intValue & 17) != 16 || !composer.z()) {
                    k0.e_2 icon = l2.a_2.C();
                    X.n_2 modifier = X.n_2.a;
                    // Unlike case 13, this passes c_2.i(modifier, 18) and flags 432, 8 to
                    // I.I0_2.a.
                    I.I0_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 18), 0L, composer, 432, 8);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, 8));
                    H3_2.b("加 PDF", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            case 16:
                if ((intValue & 17) != 16 || !composer.z()) {
                    H3_2.b("添加文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            default:
                // Follows the same order as case 15, but uses a.a_2.B() and c_2.m(modifier, 4)
                // instead of 8. It takes the trailing text values used by cases 8 and 9.
                if ((intValue & 17) != 16 || !composer.z()) {
                    k0.e_2 icon = a.a_2.B();
                    X.n_2 modifier = X.n_2.a;
                    I.I0_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 18), 0L, composer, 432, 8);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, 4));
                    H3_2.b("添加文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878);
                } else {
                    composer.N();
                }

                return U1.o_2.a;
        }
    }
}
