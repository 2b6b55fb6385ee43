// Stand-in for androidx.compose.runtime.collection.MutableVector (of scroll-capture candidates) under a renamed name.
package app.scroll;

import java.util.ArrayList;

public final class NodeSink extends ArrayList<NodeEntry> {
}
