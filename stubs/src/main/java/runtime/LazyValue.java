// Stand-in for Compose's derivedStateOf result (State) under a renamed name.
package runtime;

public interface LazyValue extends ValueHolder {
}
