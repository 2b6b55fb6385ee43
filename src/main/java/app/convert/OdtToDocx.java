/*
 * Stateless text-document-to-docx option reached through the shared INSTANCE; because equals
 * accepts any instance of the class, all compare equal and return one fixed hash.
 */
package app.convert;

/** 写成 Word 文档 */
public final class OdtToDocx implements ConvertOption {
    public static final OdtToDocx INSTANCE = new OdtToDocx();

    @Override
    public final String label() { return "写成 Word 文档"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OdtToDocx)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -1000053864;
    }

    @Override public String toString() {
        return "OdtToDocx";
    }
}
