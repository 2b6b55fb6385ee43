/*
 * Supplies the text for two buttons. Variant 0 shows one of two fixed strings chosen by selected,
 * and every other variant shows one of another pair, also chosen by selected. Both branches check
 * the scope argument for null and skip drawing under the same flag test.
 */
package app.files.ui;

import I.H3_2;
import L.p_2;
import U1.o_2;
import i2.f_2;
import s.V_2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionButtonLabel implements f_2 {
  public final int variant;

  public final boolean selected;

  public SelectionButtonLabel(int variant, boolean selected) {
    this.variant = variant;
    this.selected = selected;
  }

  @Override
  public final Object d(Object obj, Object obj2, Object obj3) {
    switch (this.variant) {
      case 0: {
        V_2 scope = (V_2) obj;
        p_2 composer = (p_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // With changed & 0x11 equal to 16 (for example 16 or 48) and composer.z() true, no text is
        // drawn; changed 17 always draws.
        if ((changed & 0x11) != 16 || !composer.z()) {
          H3_2.b(this.selected ? "\u53d6\u6d88\u9009\u4e2d" : "\u9009\u4e2d\u5b83", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.N();
        }
        return o_2.a;
      }
      default: {
        V_2 scope = (V_2) obj;
        p_2 composer = (p_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((changed & 0x11) != 16 || !composer.z()) {
          H3_2.b(this.selected ? "\u5220\u9664" : "\u5168\u90e8\u5220\u9664", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.N();
        }
        return o_2.a;
      }
    }
  }

}
