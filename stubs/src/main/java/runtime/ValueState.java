// Stand-in for Compose's State under a renamed name (only its class is named, for a property reference).
package runtime;

public interface ValueState extends ValueHolder {
}
