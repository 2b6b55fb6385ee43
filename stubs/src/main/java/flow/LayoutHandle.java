// Stand-in for androidx.compose.ui.text.TextInclusionStrategy under a renamed name.
package flow;

public final class LayoutHandle {
}
