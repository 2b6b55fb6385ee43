/*
 * Stateless XML-to-xlsx option reached through the shared INSTANCE; because equals accepts any
 * instance of the class, all compare equal and return one fixed hash code.
 */
package app.convert;

/** 转为 Excel（.xlsx） */
public final class XmlToXlsx implements ConvertOption {
    public static final XmlToXlsx INSTANCE = new XmlToXlsx();

    @Override
    public final String label() { return "转为 Excel（.xlsx）"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XmlToXlsx)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -91352439;
    }

    @Override public String toString() {
        return "XmlToXlsx";
    }
}
