package app.export;

import i2.c_2;
import j2.j_2;

/**
 * Every kind behaves the same way. It requires a non-null name and returns lookup.resolve(name),
 * so kind only distinguishes instances.
 */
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
      String name = (String) input;
      switch (kind) {
         case 0:
            j_2.e("name", name);
            return lookup.resolve(name);
         case 1:
            j_2.e("name", name);
            return lookup.resolve(name);
         case 2:
            j_2.e("name", name);
            return lookup.resolve(name);
         case 3:
            j_2.e("name", name);
            return lookup.resolve(name);
         case 4:
            j_2.e("name", name);
            return lookup.resolve(name);
         case 5:
            j_2.e("name", name);
            return lookup.resolve(name);
         default:
            j_2.e("name", name);
            return lookup.resolve(name);
      }
   }
}
