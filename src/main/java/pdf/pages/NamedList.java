package pdf.pages;

import java.util.ArrayList;

/**
 * The items and children lists are held by reference and are not copied.
 */
public final class NamedList {
    public final String name;

    public NamedList(String name, ArrayList items, ArrayList children) {
        j2.j_2.e("name", name);
        this.name = name;
        this.items = items;
        this.children = children;
    }
    public final ArrayList items;


    public final ArrayList children;
}
