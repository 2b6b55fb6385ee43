// Stand-in for an R8-merged foundation lambda under its R8 name (kind 5: the content type of items(list) for an index, the default null).
package D;

import java.util.List;

public final class N_2 implements i2.c_2 {
    public N_2(int kind, List items) {
    }

    @Override
    public Object f(Object index) {
        return null;
    }
}
