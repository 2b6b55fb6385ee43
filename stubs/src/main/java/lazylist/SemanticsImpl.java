// Stand-in for androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt's LazyList semantic state under a renamed name.
package lazylist;

public final class SemanticsImpl implements lazy.SemanticState {
    public SemanticsImpl(ListState state) {
    }
}
