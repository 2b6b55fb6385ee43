/*
 * Holds one fixed list of five placement labels, in display order.
 */
package app.export;

import java.util.List;
import kotlin.collections.ArraysKt;


public abstract class PositionOptions {
   public static final List positions = ArraysKt.asList(new String[]{"居中", "右下", "左下", "右上", "左上"});
}
