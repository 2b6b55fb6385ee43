package app.convert;

/** CSV rows as a YAML list: mappings keyed by the first row with header, else lists. */
public final class CsvToYaml implements ConvertOption {
    public final int indent;
    public final boolean header;

    public CsvToYaml(int indent, boolean header) {
        this.indent = indent;
        this.header = header;
    }

    @Override
    public final String label() {
        return "转为 YAML";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CsvToYaml other && this.indent == other.indent && this.header == other.header);
    }

    @Override
    public final int hashCode() {
        return this.indent * 31 + Boolean.hashCode(this.header);
    }

    @Override
    public final String toString() {
        return "CsvToYaml(indent=" + this.indent + ", header=" + this.header + ")";
    }
}
