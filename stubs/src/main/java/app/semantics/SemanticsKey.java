// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey under a renamed name.
package app.semantics;

public final class SemanticsKey {
}
