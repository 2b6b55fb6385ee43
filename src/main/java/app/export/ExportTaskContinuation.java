/*
 * Holds runExport's saved locals and resume value between suspensions; l stores the value it is
 * resumed with, sets label's top bit and calls runExport again with this object.
 */
package app.export;

import java.util.ArrayList;

/**
 * Suspended state of {@link MapKt#runExport}.
 */
public final class ExportTaskContinuation extends a2.c_2 {
   public ArrayList fileName;
   public ArrayList headerBuffer;
   public String text;
   public Object result;
   public int label;

   @Override
   public final Object l(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MapKt.runExport(null, null, null, null, this);
   }

   public ExportTaskContinuation(Y1.d_2 completion) {
      super(completion);
   }
}
