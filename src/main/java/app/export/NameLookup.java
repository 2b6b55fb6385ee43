package app.export;

/** Something that hands out named parts, such as the entries of a package; null when absent. */
public interface NameLookup {
    Object resolve(String name);
}
