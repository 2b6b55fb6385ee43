package C3;

/**
 * Common base of the key and payload parameter classes: they are handled as app.util.SetUtils.
 */
public abstract class a_2 extends app.util.SetUtils {
    public final Object kind;

    protected a_2(Object kind) {
        this.kind = kind;
    }
}
