// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridInterval under its R8 name (key, span, type, item).
package u;

public final class f_2 {
    public final Object key;
    public final Object span;
    public final Object type;
    public final Object item;

    public f_2(Object key, Object span, Object type, Object item) {
        this.key = key;
        this.span = span;
        this.type = type;
        this.item = item;
    }
}
