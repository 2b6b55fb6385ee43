// Stand-in for the property reference State::value (a getter of the provider state) under a renamed name.
package material;

public final class ValueGetterRef implements reflect.Getter {
    public final runtime.ValueHolder receiver;

    public ValueGetterRef(int arity, int flags, Class owner, runtime.ValueHolder receiver, String name, String signature) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        return receiver.getValue();
    }
}
