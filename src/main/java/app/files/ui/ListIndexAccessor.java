/*
 * Reads items at the given index and returns null; both variants behave the same. The read's only
 * visible effect is an IndexOutOfBoundsException for an index outside the list.
 */
package app.files.ui;

import java.util.List;

import i2.c_2;
import j2.k_2;

public final class ListIndexAccessor extends k_2 implements c_2 {
  public final int variant;

  public final List items;

  public ListIndexAccessor(List list, int variant) {
    super(1);
    this.variant = variant;
    this.items = list;
  }

  @Override
  public final Object f(Object obj) {
    switch (this.variant) {
      case 0: {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
      }
      default: {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
      }
    }
  }

}
