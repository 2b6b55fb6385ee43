/*
 * Maps a name through the c_2 callback. It casts the input to String, requires it non-null and
 * returns lookup.resolve(name). Every kind, 0 through 5 and default, runs the same steps, so kind
 * never changes the result.
 */
package app.export;

import i2.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class NameResolver implements c_2 {
   public final int kind;
   public final NameLookup lookup;

   public NameResolver(NameLookup lookup, int kind) {
      this.kind = kind;
      this.lookup = lookup;
   }

   @Override
   public final Object f(Object input) {
      int kind = this.kind;
      // A non-String input fails here with ClassCastException, before the null check runs.
      String name = (String) input;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
         case 1:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
         case 2:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
         case 3:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
         case 4:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
         case 5:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
         default:
            Intrinsics.checkNotNullParameter(name, "name");
            return lookup.resolve(name);
      }
   }
}
