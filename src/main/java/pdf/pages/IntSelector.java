package pdf.pages;

/** Sort key of an icon size (kind 14): its negation, so the largest size comes first. */
public final class IntSelector implements i2.c_2 {
    public final int kind;

    public IntSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(Object value) {
        return -((Number) value).intValue();
    }
}
