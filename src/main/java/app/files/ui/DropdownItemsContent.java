/*
 * Emits one dropdown entry per string in items. Each entry pairs a CheckableItemLabel, built from
 * the loop position and selectedIndex, with a ClearSelectionAction, built from onItemClick, the
 * same position and selectionState, and hands both to I.q.b.
 */
package app.files.ui;

import java.util.Iterator;
import java.util.List;

import L.c0_2;
import L.l_2;
import L.p_2;
import U1.o_2;
import i2.c_2;
import i2.f_2;
import s.w_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemsContent implements f_2 {
  public final List items;

  public final c_2 onItemClick;

  public final int selectedIndex;

  public final c0_2 selectionState;

  public DropdownItemsContent(List list, c_2 onItemClick, int selectedIndex, c0_2 selectionState) {
    this.items = list;
    this.onItemClick = onItemClick;
    this.selectedIndex = selectedIndex;
    this.selectionState = selectionState;
  }

  @Override
  public final Object d(Object obj, Object obj2, Object obj3) {
    w_2 scope = (w_2) obj;
    p_2 composer = (p_2) obj2;
    int changed = ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
    // Flags such as 16 or 18 give changed & 0x11 = 16, so the loop is skipped if composer.z() is
    // true.
    if ((changed & 0x11) != 16 || !composer.z()) {
      Iterator iterator = this.items.iterator();
      int i = 0;
      while (iterator.hasNext()) {
        Object next = iterator.next();
        int nextIndex = i + 1;
        // i starts at 0 and grows by one per element, so it turns negative only after int
        // overflow.
        if (i < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        String label = (String) next;
        T.a_2 itemText = T.f_2.b(592024510, new CheckableItemLabel(i, this.selectedIndex, label), composer);
        composer.S(614769453);
        c_2 onItemClick = this.onItemClick;
        // The stored handler is rebuilt only when composer.f(onItemClick) or composer.d(i) returns
        // true or composer.I() returns l_2.a; | evaluates both calls every time.
        boolean invalid = composer.f(onItemClick) | composer.d(i);
        Object remembered = composer.I();
        if (invalid || remembered == l_2.a) {
          remembered = new ClearSelectionAction(onItemClick, i, this.selectionState);
          composer.b0(remembered);
        }
        i2.a_2 onClick = (i2.a_2) remembered;
        composer.p(false);
        I.q.b(itemText, onClick, null, null, null, false, null, null, null, composer, 6);
        i = nextIndex;
      }
    } else {
      composer.N();
    }
    return o_2.a;
  }

}
