// Stand-in for Compose's MutableState under its real name (the Kotlin files' `.value`).
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
