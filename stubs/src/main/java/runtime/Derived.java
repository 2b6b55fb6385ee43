// Stand-in for Compose's DerivedState under a renamed name.
package runtime;

public interface Derived extends ValueHolder {
}
