// Stand-in for kotlin.Triple under a renamed name (first, second, third), which R8 merged with the locale cache it extends.
package odt;

public final class OdtContext extends app.odt.OdtContext {
    public final Object first;
    public final Object second;
    public final Object third;

    public OdtContext(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public OdtContext(int tag) {
        this(null, null, null);
    }
}
