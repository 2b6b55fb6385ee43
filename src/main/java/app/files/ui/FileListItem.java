/*
 * Draws the row at a given index. It takes the WorkItem from items, reads the selected and running
 * flags from the WorkbenchState in selectionState, builds three ItemActionCallback handlers from
 * actions and the item, and passes all of them to FileDateFormatter.FileRow. Variant 0 gives the
 * handlers codes 0, 1 and 2, and any other variant gives 3, 4 and 5; the two branches differ only
 * in those codes and their group keys. Each handler is kept via composer.b0 and reused until
 * actions or the item report a change.
 */
package app.files.ui;

import java.text.SimpleDateFormat;
import java.util.List;

import L.W0_2;
import L.W_2;
import L.c0_2;
import L.l_2;
import L.p_2;
import U1.o_2;
import i2.a_2;
import i2.g_2;
import j2.k_2;
import t.c_2;
import app.download.WorkItem;

public final class FileListItem extends k_2 implements g_2 {
  /**
   * 0 selects handler codes 0 to 2 in c; every other value selects 3 to 5.
   */
  public final int variant;

  public final List items;

  public final AppViewModel actions;

  public final c0_2 selectionState;

  public FileListItem(List list, AppViewModel actions, c0_2 selectionState, int variant) {
    super(4);
    this.variant = variant;
    this.items = list;
    this.actions = actions;
    this.selectionState = selectionState;
  }

  @Override
  public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
    kotlin.Unit unit = o_2.a;
    W_2 empty = l_2.a;
    AppViewModel actions = this.actions;
    W0_2 selectionState = this.selectionState;
    List items = this.items;
    switch (this.variant) {
      case 0: {
        c_2 scope = (c_2) obj;
        int index = ((Number) obj2).intValue();
        p_2 composer = (p_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Collect which inputs changed to decide whether the row can be skipped
        int dirty;
        // With bits 1 and 2 of changed clear, 4 or 2 is merged in from composer.f(scope); changed
        // 0 with f returning true gives dirty 4.
        if ((changed & 6) == 0) {
          dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
          dirty = changed;
        }
        // Bits 4 and 5 get 32 or 16 from composer.d(index); for changed 0 with both calls
        // returning false, dirty becomes 2 | 16 = 18.
        if ((changed & 0x30) == 0) {
          dirty |= composer.d(index) ? 32 : 16;
        }
        // The mask 0x93 keeps bits 0, 1, 4 and 7. Skipping needs exactly 146 = 128 + 16 + 2 and
        // composer.z() true, so dirty 18 never skips, since bit 7 is clear.
        if ((dirty & 0x93) == 146 && composer.z()) {
          composer.N();
        } else {
          // An index outside items throws IndexOutOfBoundsException, so the index must stay within
          // the list's size.
          WorkItem item = (WorkItem) items.get(index);
          composer.S(1284454066);
          SimpleDateFormat dateFormat = FileDateFormatter.formatter;
          // selected is true only when the item's id is in the state's selection; the state is
          // read once for each flag.
          boolean selected = ((WorkbenchState) selectionState.getValue()).selection.contains(item.id);
          boolean running = ((WorkbenchState) selectionState.getValue()).isRunning();
          composer.S(-1066937594);
          // Non-short-circuit | makes both composer.h calls run on every pass. A new handler
          // replaces the stored one if either call returns true or composer.I() returns empty.
          boolean firstInvalid = composer.h(actions) | composer.h(item);
          Object first = composer.I();
          if (firstInvalid || first == empty) {
            first = new ItemActionCallback(actions, item, 0);
            composer.b0(first);
          }
          a_2 firstCallback = (a_2) first;
          composer.p(false);
          composer.S(-1066935158);
          boolean secondInvalid = composer.h(actions) | composer.h(item);
          Object second = composer.I();
          if (secondInvalid || second == empty) {
            second = new ItemActionCallback(actions, item, 1);
            composer.b0(second);
          }
          a_2 secondCallback = (a_2) second;
          composer.p(false);
          composer.S(-1066932538);
          boolean thirdInvalid = composer.h(actions) | composer.h(item);
          Object third = composer.I();
          if (thirdInvalid || third == empty) {
            third = new ItemActionCallback(actions, item, 2);
            composer.b0(third);
          }
          a_2 thirdCallback = (a_2) third;
          composer.p(false);
          FileDateFormatter.FileRow(item, selected, running, firstCallback, secondCallback, thirdCallback, composer, 8);
          composer.p(false);
        }
        return unit;
      }
      // Every variant other than 0 lands here and repeats case 0 with other group keys and handler
      // codes 3, 4 and 5.
      default: {
        c_2 scope = (c_2) obj;
        int index = ((Number) obj2).intValue();
        p_2 composer = (p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 6) == 0) {
          dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
          dirty = changed;
        }
        if ((changed & 0x30) == 0) {
          dirty |= composer.d(index) ? 32 : 16;
        }
        if ((dirty & 0x93) == 146 && composer.z()) {
          composer.N();
        } else {
          WorkItem item = (WorkItem) items.get(index);
          composer.S(1285877586);
          SimpleDateFormat dateFormat = FileDateFormatter.formatter;
          boolean selected = ((WorkbenchState) selectionState.getValue()).selection.contains(item.id);
          boolean running = ((WorkbenchState) selectionState.getValue()).isRunning();
          composer.S(-1066891674);
          boolean firstInvalid = composer.h(actions) | composer.h(item);
          Object first = composer.I();
          if (firstInvalid || first == empty) {
            first = new ItemActionCallback(actions, item, 3);
            composer.b0(first);
          }
          a_2 firstCallback = (a_2) first;
          composer.p(false);
          composer.S(-1066889238);
          boolean secondInvalid = composer.h(actions) | composer.h(item);
          Object second = composer.I();
          if (secondInvalid || second == empty) {
            second = new ItemActionCallback(actions, item, 4);
            composer.b0(second);
          }
          a_2 secondCallback = (a_2) second;
          composer.p(false);
          composer.S(-1066886618);
          boolean thirdInvalid = composer.h(actions) | composer.h(item);
          Object third = composer.I();
          if (thirdInvalid || third == empty) {
            third = new ItemActionCallback(actions, item, 5);
            composer.b0(third);
          }
          a_2 thirdCallback = (a_2) third;
          composer.p(false);
          FileDateFormatter.FileRow(item, selected, running, firstCallback, secondCallback, thirdCallback, composer, 8);
          composer.p(false);
        }
        return unit;
      }
    }
  }

}
