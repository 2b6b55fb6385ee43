// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration under a renamed name.
package app.semantics;

import java.util.LinkedHashMap;

public final class SemanticsMap {
    public final LinkedHashMap<SemanticsKey, Object> values = new LinkedHashMap<>();
}
