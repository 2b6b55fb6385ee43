/*
 * Configures CSV-to-JSON conversion: whether to use a header row, whether to infer types, and the
 * output indent. Only the header flag changes the label; all three fields decide equality and
 * hash.
 */
package app.convert;

import compose.TextParts;

public final class CsvToJson implements ConvertOption {
    public final boolean header;
    public final int indent;
    public final boolean inferTypes;

    /**
     * Parameters arrive as indent, header, inferTypes, which differs from the field and toString
     * order, so positional callers must follow this signature.
     */
    public CsvToJson(int indent, boolean header, boolean inferTypes) {
        this.header = header;
        this.inferTypes = inferTypes;
        this.indent = indent;
    }

    @Override
    public final String label() {
        // Without a header row, the label says rows are laid out as arrays.
        return this.header ? "转为 JSON（首行当列名）" : "转为 JSON（按数组摆）";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CsvToJson)) {
            return false;
        }
        CsvToJson csvToJson = (CsvToJson) obj;
        return this.header == csvToJson.header && this.inferTypes == csvToJson.inferTypes && this.indent == csvToJson.indent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.indent) + TextParts.hashWithBoolean(Boolean.hashCode(this.header) * 31, 31, this.inferTypes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CsvToJson(header=");
        sb.append(this.header);
        sb.append(", inferTypes=");
        sb.append(this.inferTypes);
        sb.append(", indent=");
        return TextParts.finishWithInt(sb, this.indent, ")");
    }
}
