package toml;

import U1.h_2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Orders pairs by their second components, which are strings. */
public final class KeyComparator implements Comparator
  {

    @Override
    public final int compare
      (
        Object a,
        Object b
      )
      {
        // Both arguments are cast to h_2, so other element types throw ClassCastException.
        return ComparisonsKt.compareValues((String)((h_2)a).b, (String)((h_2)b).b);
      } /*compare*/

  } /*KeyComparator*/
