// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState under a renamed name.
package lazy;

public interface SemanticState {
}
