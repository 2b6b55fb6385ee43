// Stand-in for androidx.compose.ui.scrollcapture.ScrollCaptureCandidate under a renamed name.
package app.scroll;

public final class NodeEntry {
    public NodeEntry(app.semantics.SemanticsNode node, int depth, app.imaging.PixelRect viewportBounds, app.layout.LayoutModifierNode coordinates) {
    }
}
