package filters;

import java.util.List;

/** The convert sheet's filter (kind 3): keeps the operations that are among the offered options. */
public final class FilterPredicate implements i2.c_2 {
    public final List options;

    public FilterPredicate(int kind, List options) {
        this.options = options;
    }

    @Override
    public Object f(Object value) {
        return options.contains(value);
    }
}
