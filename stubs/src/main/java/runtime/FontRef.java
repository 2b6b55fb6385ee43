// Stand-in for the State of a resolved font under a renamed name.
package runtime;

public interface FontRef extends ValueHolder {
}
