/*
 * Click handler that passes its stored index, boxed as an Integer, to callback.f and returns
 * o_2.a, discarding the callback's result.
 */
package app.files.ui;

import U1.o_2;
import i2.a_2;
import i2.c_2;

public final class IndexClickAction implements a_2 {
  public final c_2 callback;

  public final int index;

  public IndexClickAction(int index, c_2 callback) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public final Object a() {
    Integer boxedIndex = this.index;
    this.callback.f(boxedIndex);
    return o_2.a;
  }

}
