// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under its R8 name: its name and path-node lists.
package k0;

import java.util.List;

public class e_2 {
    public final String name;
    public final List<List<?>> paths;

    public e_2(String name, List<List<?>> paths) {
        this.name = name;
        this.paths = paths;
    }
}
