// Stand-in for kotlin.Unit under a renamed name.
package core;

public final class VoidResult {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
