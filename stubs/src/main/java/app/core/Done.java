// Stand-in for kotlin.Unit under a renamed name.
package app.core;

public final class Done {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
