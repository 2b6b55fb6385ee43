// Stand-in helper for Compose components: each opens a group and one node, composes its slots into it and closes both.
package standin.compose;

public final class Emit {
    public static final Object COLUMN_SCOPE = new ColumnScope();
    public static final Object ITEM_SCOPE = new ItemScope();

    private Emit() {
    }

    public static UiNode open(Object composer, String kind, Object modifier, Object... props) {
        L.p_2 c = (L.p_2) composer;
        c.S(kind.hashCode());
        UiNode node = c.beginNode(kind);
        ModifierChain.applyTo(modifier, node);
        for (int i = 0; i < props.length; i += 2) {
            node.set((String) props[i], props[i + 1]);
        }
        return node;
    }

    public static void close(Object composer) {
        L.p_2 c = (L.p_2) composer;
        c.endNode();
        c.p(false);
    }

    public static void leaf(Object composer, String kind, Object modifier, Object... props) {
        open(composer, kind, modifier, props);
        close(composer);
    }

    public static void container(Object composer, String kind, Object modifier, Object content, Object scope,
            Object... props) {
        open(composer, kind, modifier, props);
        if (scope == null) {
            // Passes 0 as the changed flags, unlike Compose, which passes bits marking the
            // arguments already known to be unchanged.
            Content.call(content, composer, 0);
        } else {
            Content.call(content, scope, composer, 0);
        }
        close(composer);
    }

    public static boolean given(int defaults, int bit) {
        return (defaults & (1 << bit)) == 0;
    }

    private static final class ColumnScope implements s.w_2, layout.ColumnScope, layout.SheetScope {
    }

    private static final class ItemScope implements t.c_2, u.j_2 {
    }
}
