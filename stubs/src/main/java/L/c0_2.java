// Stand-in for Compose's MutableState under its R8 name.
package L;

@SuppressWarnings("rawtypes")
public interface c0_2 extends W0_2, androidx.compose.runtime.MutableState {
}
