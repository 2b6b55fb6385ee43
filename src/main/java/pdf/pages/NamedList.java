package pdf.pages;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A named table: its rows (each a list of cell texts) and the page indexes (children) it came
 * from. Both lists are held by reference and are not copied.
 */
public final class NamedList {
    public final String name;

    public NamedList(String name, ArrayList items, ArrayList children) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.rows = items;
        this.children = children;
    }
    public final ArrayList rows;


    public final ArrayList children;
}
