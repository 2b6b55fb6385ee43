// Stand-in for Compose's State under a renamed name.
package runtime;

public interface ValueHolder {
    Object getValue();
}
