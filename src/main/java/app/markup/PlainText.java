package app.markup;

import j2.j_2;

public final class PlainText implements Inline {
    public final int count;
    public final String value;

    /**
     * Count and value are stored side by side; nothing here ties one to the other.
     */
    public PlainText(int count, String value) {
        j_2.e("text", value);
        this.count = count;
        this.value = value;
    }
}
