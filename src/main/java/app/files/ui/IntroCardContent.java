/*
 * Draws an intro card as a padded column. It holds a folder icon, a title, a description of
 * on-device conversion, and three full-width buttons whose click handlers come from the
 * constructor slots. The icon vector is built on first use and stored in the static field
 * n0.c_2.e, so every later composition in every instance reuses that one object. Node setup reads
 * the key hash and locals, creates or reuses the node, and then sets the measure policy, locals,
 * key hash and modifier.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class IntroCardContent implements i2.f_2 {
    /**
     * Click handler for the first button, which shows MenuComposables.addFileHintContent.
     */
    public final i2.a_2 topSlot;
    /**
     * Click handler for the second button, which shows pickFromAlbumContent.
     */
    public final i2.a_2 middleSlot;
    /**
     * Click handler for the last button, which shows addPdfContent.
     */
    public final i2.a_2 bottomSlot;

    public IntroCardContent(i2.a_2 topSlot, i2.a_2 middleSlot, i2.a_2 bottomSlot) {
        this.topSlot = topSlot;
        this.middleSlot = middleSlot;
        this.bottomSlot = bottomSlot;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body gives way to composer.N() only when the masked flags equal 16 and composer.z()
        // is true.
        if ((intValue & 17) != 16 || !composer.z()) {
            X.n_2 modifierCompanion = X.n_2.a;
            X.q padding = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 24);
            s.v_2 columnMeasurePolicy = s.t_2.a(s.m_2.c, composer, 48);
            int currentCompoundKeyHash = composer.P;
            L.n0_2 currentCompositionLocalMap = composer.m();
            X.q materializedModifier = X.a_2.d(composer, padding);
            v0.i_2 nodeConstructor = v0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            L.d_2.R(composer, v0.j_2.f, columnMeasurePolicy);
            L.d_2.R(composer, v0.j_2.e, currentCompositionLocalMap);
            v0.h_2 setCompositeKeyHash = v0.j_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), currentCompoundKeyHash)) {
                C.j_2.u(currentCompoundKeyHash, composer, currentCompoundKeyHash, setCompositeKeyHash);
            }
            L.d_2.R(composer, v0.j_2.d, materializedModifier);
            // 图标只构建一次，之后复用缓存
            k0.e_2 imageVector = n0.c_2.e;
            // The cache is process-wide static state guarded only by this null check, so the
            // builder below runs whenever the field is still unset.
            if (imageVector == null) {
                k0.d_2 imageVectorBuilder = new k0.d_2("Outlined.RuleFolder", false);
                int defaultStrokeLineCap = k0.z_2.a;
                e0.O_2 solidColor = new e0.O_2(e0.t_2.b);
                D1.G pathBuilder = new D1.G(2);
                pathBuilder.i(7.83f, 16.0f);
                pathBuilder.g(5.0f, 13.17f);
                pathBuilder.h(1.41f, -1.41f);
                pathBuilder.h(1.41f, 1.41f);
                pathBuilder.h(3.54f, -3.54f);
                pathBuilder.h(1.41f, 1.41f);
                pathBuilder.g(7.83f, 16.0f);
                pathBuilder.a();
                pathBuilder.i(17.41f, 13.0f);
                pathBuilder.g(19.0f, 14.59f);
                pathBuilder.g(17.59f, 16.0f);
                pathBuilder.g(16.0f, 14.41f);
                pathBuilder.g(14.41f, 16.0f);
                pathBuilder.g(13.0f, 14.59f);
                pathBuilder.g(14.59f, 13.0f);
                pathBuilder.g(13.0f, 11.41f);
                pathBuilder.g(14.41f, 10.0f);
                pathBuilder.g(16.0f, 11.59f);
                pathBuilder.g(17.59f, 10.0f);
                pathBuilder.g(19.0f, 11.41f);
                pathBuilder.g(17.41f, 13.0f);
                pathBuilder.a();
                pathBuilder.i(20.0f, 6.0f);
                pathBuilder.f(-8.0f);
                pathBuilder.h(-2.0f, -2.0f);
                pathBuilder.e(4.0f);
                // nodes is the builder's own list a, not a copy. The k0.i_2 entries added to it
                // directly and the list later given to k0.d_2.a are therefore the same object.
                ArrayList nodes = pathBuilder.a;
                nodes.add(new k0.i_2(2.9f, 4.0f, 2.01f, 4.9f, 2.01f, 6.0f));
                pathBuilder.g(2.0f, 18.0f);
                pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.f(16.0f);
                pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.l(8.0f);
                nodes.add(new k0.i_2(22.0f, 6.9f, 21.1f, 6.0f, 20.0f, 6.0f));
                pathBuilder.a();
                pathBuilder.i(20.0f, 18.0f);
                pathBuilder.g(4.0f, 18.0f);
                pathBuilder.l(6.0f);
                pathBuilder.f(5.17f);
                pathBuilder.h(2.0f, 2.0f);
                pathBuilder.e(20.0f);
                pathBuilder.l(18.0f);
                pathBuilder.a();
                // solidColor, which wraps e0.t_2.b, goes to k0.d_2.a with the node list. b() then
                // produces the vector, which is stored into the cache right after.
                k0.d_2.a(imageVectorBuilder, nodes, solidColor);
                imageVector = imageVectorBuilder.b();
                n0.c_2.e = imageVector;
            }
            // The icon gets the modifier c_2.i(…, 36) and the a field of the value read from
            // I.i0_2.a. That same local supplies the s field that colors the description below.
            X.q iconModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 36);
            L.X0_2 providableLocal = I.i0_2.a;
            I.I0_2.a(imageVector, null, iconModifier, ((I.g0_2) composer.k(providableLocal)).a, composer, 432, 0);
            // The vertical gaps are 12 after the icon, 6 after the title, 20 before the buttons
            // and buttonGap between the buttons, all inside the 24-unit padding.
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 12));
            L.X0_2 providableLocal2 = M3_2.a;
            E0.K_2 titleStyle = ((L3_2) composer.k(providableLocal2)).h;
            H3_2.b("EPUB、Word、PDF、视频…什么都能进这一个口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65534);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 6));
            E0.K_2 textStyle = ((L3_2) composer.k(providableLocal2)).k;
            H3_2.b("五十来种格式在本机互相转：电子书、Word、表格、Markdown、网页、图片、GIF、视频、音频、压缩包。文件全部留在本机处理，不联网、不上传；结果会留在工作台，可以接着做下一步。", null, ((I.g0_2) composer.k(providableLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 20));
            // fillWidth is one shared FillElement instance that is handed to all three buttons.
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            I.T0_2.b(this.topSlot, fillWidth, false, null, null, null, null, null, null, MenuComposables.addFileHintContent, composer, 805306416, 508);
            // This one value sets both gaps between the three buttons, so changing it keeps them
            // even.
            float buttonGap = 8;
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, buttonGap));
            I.T0_2.e(this.middleSlot, fillWidth, false, null, null, null, null, null, null, MenuComposables.pickFromAlbumContent, composer, 805306416, 508);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, buttonGap));
            I.T0_2.k(this.bottomSlot, fillWidth, false, null, null, null, null, null, null, MenuComposables.addPdfContent, composer, 805306416, 508);
            composer.p(true);
        } else {
            composer.N();
        }
        return U1.o_2.a;
    }
}
