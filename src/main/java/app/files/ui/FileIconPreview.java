/*
 * Draws a 52-unit rounded tile for one WorkItem. For preview or media file types it asks for a
 * thumbnail loaded asynchronously and keyed by absolute path plus file length, and draws that
 * bitmap when one is returned. Otherwise it draws a vector icon chosen by file type and tinted
 * from the same color source as the background. The two generic icon vectors are built on first
 * use and kept in static fields. At the end the restart scope receives a DelegatingComposable that
 * repeats this call.
 */
package app.files.ui;

import app.download.BitmapLruCache;
import app.download.WorkItem;
import app.files.FileType;
import java.io.File;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileIconPreview {
    public static final BitmapLruCache fileIconTint = new BitmapLruCache(16777216, 1);

    public static final void FileIconPreview(WorkItem workItem, X.q modifier, L.p_2 composer, int i) {
        composer.T(1282702007);
        X.q appliedModifier;
        // The caller's bits are kept when (i & 6) is nonzero; otherwise 4 is added if
        // composer.h(workItem) is true, else 2, and 48 is always added. For example, with i = 0
        // and h false, changed = 50, and 50 & 19 = 18, so drawing is bypassed when z() also
        // returns true. With h true, changed = 52 and 52 & 19 = 16, which is not 18, so the tile
        // is always drawn.
        int changed = i | (((i & 6) != 0 ? 0 : composer.h(workItem) ? 4 : 2) | 48);
        if ((changed & 19) != 18 || !composer.z()) {
            // On the drawing path the tile starts from X.n_2.a, not from modifier, and this same
            // value is later handed to the restart scope.
            appliedModifier = X.n_2.a;
            // The one size feeds both the tile and the bitmap below, so a thumbnail matches the
            // tile's dimensions.
            float size = 52;
            X.q sized = androidx.compose.foundation.layout.c_2.i(appliedModifier, size);
            L.X0_2 colorsLocal = I.i0_2.a;
            X.q background = androidx.compose.foundation.a_2.a(sized, ((I.g0_2) composer.k(colorsLocal)).G, y.e_2.a(10));
            t0.F boxPolicy = s.r_2.e(X.b_2.l, false);
            int compositeKeyHash = composer.P;
            L.n0_2 localMap = composer.m();
            X.q materialized = X.a_2.d(composer, background);
            v0.k_2.h.getClass();
            v0.i_2 nodeFactory = v0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            L.d_2.R(composer, v0.j_2.f, boxPolicy);
            L.d_2.R(composer, v0.j_2.e, localMap);
            v0.h_2 setCompositeKeyHash = v0.j_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
                C.j_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            L.d_2.R(composer, v0.j_2.d, materialized);
            composer.S(1853587599);
            FileType fileType = workItem.kind;
            fileType.getClass();
            Set set = FileType.previewTypes;
            e0.g_2 bitmap;
            // A file type in either set gets a thumbnail attempt. Any other type skips loading and
            // goes straight to an icon.
            if (set.contains(fileType) || FileType.mediaTypes.contains(fileType)) {
                File fileVar = workItem.file;
                // Path and length together form the key. For example, "/x/a.jpg:2048" changes to
                // "/x/a.jpg:4096" when the file grows, which forces a new loader. A rewrite that
                // keeps the same length keeps the old key.
                String key = fileVar.getAbsolutePath() + ":" + fileVar.length();
                composer.S(198321973);
                boolean changedKey = composer.f(key) | composer.h(workItem);
                Object loader = composer.I();
                // A new BitmapLoader is stored when either changed check is true or the remembered
                // slot equals L.l_2.a. Otherwise the loader from the previous pass is reused.
                if (changedKey || loader == L.l_2.a) {
                    loader = new BitmapLoader(key, workItem, null);
                    composer.b0(loader);
                }
                i2.e_2 loadBitmap = (i2.e_2) loader;
                composer.p(false);
                // Loads the thumbnail asynchronously, keyed by path and size
                bitmap = (e0.g_2) L.d_2.K(composer, loadBitmap, key).getValue();
                composer.p(false);
            } else {
                composer.p(false);
                bitmap = null;
            }
            // A null bitmap, from a non-preview type or a load that returned nothing, falls
            // through to the icon branch.
            if (bitmap != null) {
                composer.S(277958467);
                Q0.j_2.b(bitmap, null, androidx.compose.foundation.layout.c_2.i(appliedModifier, size), t0.i_2.a, composer, 25008);
                composer.p(false);
            } else {
                composer.S(278103144);
                composer.S(-1692820756);
                k0.e_2 icon;
                // The checks run in order: Pdf, then media types, then preview types, then the
                // fallback. If Pdf also sits in one of the sets, it still gets its own icon.
                if (fileType == FileType.Pdf) {
                    icon = l2.a_2.C();
                } else if (FileType.mediaTypes.contains(fileType)) {
                    icon = a.a_2.E();
                } else if (set.contains(fileType)) {
                    // The vector is built only when the static field is still null. Later calls
                    // reuse the same instance.
                    icon = a.a_2.f;
                    if (icon == null) {
                        // The path commands below are fixed vector data, run once per process
                        // while the cache is empty.
                        k0.d_2 imageVectorBuilder = new k0.d_2("Outlined.Description", false);
                        int fillType = k0.z_2.a;
                        e0.O_2 solidColor = new e0.O_2(e0.t_2.b);
                        D1.G pathBuilder = new D1.G(2);
                        pathBuilder.i(8.0f, 16.0f);
                        pathBuilder.f(8.0f);
                        pathBuilder.m(2.0f);
                        pathBuilder.g(8.0f, 18.0f);
                        pathBuilder.a();
                        pathBuilder.i(8.0f, 12.0f);
                        pathBuilder.f(8.0f);
                        pathBuilder.m(2.0f);
                        pathBuilder.g(8.0f, 14.0f);
                        pathBuilder.a();
                        pathBuilder.i(14.0f, 2.0f);
                        pathBuilder.g(6.0f, 2.0f);
                        pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.m(16.0f);
                        pathBuilder.d(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        pathBuilder.g(18.0f, 22.0f);
                        pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.g(20.0f, 8.0f);
                        pathBuilder.h(-6.0f, -6.0f);
                        pathBuilder.a();
                        pathBuilder.i(18.0f, 20.0f);
                        pathBuilder.g(6.0f, 20.0f);
                        pathBuilder.g(6.0f, 4.0f);
                        pathBuilder.f(7.0f);
                        pathBuilder.m(5.0f);
                        pathBuilder.f(5.0f);
                        pathBuilder.m(11.0f);
                        pathBuilder.a();
                        k0.d_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                        icon = imageVectorBuilder.b();
                        a.a_2.f = icon;
                    }
                } else {
                    // The fallback icon is cached the same way, in l2.a_2.j.
                    icon = l2.a_2.j;
                    if (icon == null) {
                        k0.d_2 imageVectorBuilder2 = new k0.d_2("Outlined.InsertDriveFile", false);
                        int fillType2 = k0.z_2.a;
                        e0.O_2 solidColor2 = new e0.O_2(e0.t_2.b);
                        D1.G pathBuilder2 = new D1.G(2);
                        pathBuilder2.i(14.0f, 2.0f);
                        pathBuilder2.e(6.0f);
                        pathBuilder2.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder2.g(4.0f, 20.0f);
                        pathBuilder2.d(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        pathBuilder2.e(18.0f);
                        pathBuilder2.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.l(8.0f);
                        pathBuilder2.h(-6.0f, -6.0f);
                        pathBuilder2.a();
                        pathBuilder2.i(6.0f, 20.0f);
                        pathBuilder2.l(4.0f);
                        pathBuilder2.f(7.0f);
                        pathBuilder2.m(5.0f);
                        pathBuilder2.f(5.0f);
                        pathBuilder2.m(11.0f);
                        pathBuilder2.e(6.0f);
                        pathBuilder2.a();
                        k0.d_2.a(imageVectorBuilder2, pathBuilder2.a, solidColor2);
                        icon = imageVectorBuilder2.b();
                        l2.a_2.j = icon;
                    }
                }
                composer.p(false);
                I.I0_2.a(icon, null, null, ((I.g0_2) composer.k(colorsLocal)).s, composer, 48, 4);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.N();
            appliedModifier = modifier;
        }
        // The scope can be null, and then no restart lambda is set. When present, it captures the
        // original i, case 1, the WorkItem and the modifier actually applied.
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new DelegatingComposable(i, 1, workItem, appliedModifier);
        }
    }
}
