/*
 * Six distinct stateless instances passed to the payload constructors; since no equals is
 * declared, kinds compare only by reference.
 */
package payload;

public final class PayloadKind {
    public static final PayloadKind Alpha = new PayloadKind();
    public static final PayloadKind Beta = new PayloadKind();
    public static final PayloadKind Gamma = new PayloadKind();
    public static final PayloadKind Delta = new PayloadKind();
    public static final PayloadKind Epsilon = new PayloadKind();
    public static final PayloadKind Zeta = new PayloadKind();
}
