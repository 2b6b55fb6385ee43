/*
 * Draws one dropdown entry as text: the label, with a check mark string prefixed when index equals
 * selectedIndex, and always returns o_2.a.
 */
package app.files.ui;

import C.DataClassParts;
import I.H3_2;
import L.p_2;
import U1.o_2;
import i2.e_2;

public final class CheckableItemLabel implements e_2 {
  public final int index;

  public final int selectedIndex;

  public final String label;

  public CheckableItemLabel(int index, int selectedIndex, String label) {
    this.index = index;
    this.selectedIndex = selectedIndex;
    this.label = label;
  }

  @Override
  public final Object e(Object obj, Object obj2) {
    p_2 composer = (p_2) obj;
    // Flags 6 give 6 & 3 = 2, so drawing is skipped only if composer.z() is also true; flags 0, 1
    // or 3 always draw.
    if ((((Number) obj2).intValue() & 3) != 2 || !composer.z()) {
      int index = this.index;
      int selectedIndex = this.selectedIndex;
      String label = this.label;
      // The currently selected entry is shown with a check mark in front of its label
      H3_2.b(index == selectedIndex ? DataClassParts.withPrefix("\u2713  ", label) : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    } else {
      composer.N();
    }
    return o_2.a;
  }

}
