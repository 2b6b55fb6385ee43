// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference (bound) under its R8 name.
package j2;

public abstract class a_2 extends kotlin.jvm.internal.AdaptedFunctionReference {
    public final Object b;

    public a_2(int arity, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        b = receiver;
    }
}
