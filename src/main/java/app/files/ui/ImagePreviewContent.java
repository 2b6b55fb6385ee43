/*
 * Fills a preview area for one WorkItem. It shows an image from bitmap when the bitmap exists and
 * is not recycled. Otherwise it shows one text line: the string first assigned to str while
 * loading, else info.previewError, or a second fixed string if that is null.
 */
package app.files.ui;

import E0.K_2;
import I.H3_2;
import I.L3_2;
import I.M3_2;
import I.g0_2;
import I.i0_2;
import L.p_2;
import U1.o_2;
import android.graphics.Bitmap;
import i2.e_2;
import app.download.WorkItem;
import app.export.FileDetail;

public final class ImagePreviewContent implements e_2 {
  public final Bitmap bitmap;

  public final WorkItem item;

  public final boolean loading;

  public final FileDetail info;

  public ImagePreviewContent(Bitmap bitmap, WorkItem workItem, boolean loading, FileDetail info) {
    this.bitmap = bitmap;
    this.item = workItem;
    this.loading = loading;
    this.info = info;
  }

  @Override
  public final Object e(Object obj, Object obj2) {
    p_2 composer = (p_2) obj;
    String str = "\u6b63\u5728\u8bfb\u53d6\u2026";
    if ((((Number) obj2).intValue() & 3) != 2 || !composer.z()) {
      Bitmap bitmap = this.bitmap;
      // A recycled bitmap counts as missing, so the text branches run instead of wrapping it in
      // e0.g_2.
      if (bitmap != null && !bitmap.isRecycled()) {
        composer.S(842532915);
        e0.g_2 image = new e0.g_2(bitmap);
        WorkItem item = this.item;
        X.q modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 6);
        t0.J_2 alignment = t0.i_2.b;
        Q0.j_2.b(image, item.name, modifier, alignment, composer, 24960);
        composer.p(false);
      } else {
        // loading is read only when there is no usable bitmap, so a usable bitmap wins even while
        // loading is true.
        if (this.loading) {
          composer.S(349036976);
          K_2 style = ((L3_2) composer.k(M3_2.a)).l;
          H3_2.b(str, null, ((g0_2) composer.k(i0_2.a)).A, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530);
          composer.p(false);
        } else {
          composer.S(349173283);
          // info is dereferenced only here, so it must be non-null whenever no usable bitmap
          // exists and loading is false.
          str = this.info.previewError;
          if (str == null) {
            str = "\u8fd9\u7c7b\u6587\u4ef6\u6ca1\u6709\u53ef\u663e\u793a\u7684\u9884\u89c8";
          }
          K_2 style = ((L3_2) composer.k(M3_2.a)).l;
          H3_2.b(str, null, ((g0_2) composer.k(i0_2.a)).A, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
          composer.p(false);
        }
      }
    } else {
      composer.N();
    }
    return o_2.a;
  }

}
