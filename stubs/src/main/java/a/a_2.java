// Stand-in for R8-merged material-icons getters and caches under an R8 name (B Outlined.Add, E Outlined.Movie; f Description and h Share caches).
package a;

import standin.compose.PathNode;

public final class a_2 {
    public static k0.e_2 f;
    public static k0.e_2 h;
    private static k0.e_2 add;
    private static k0.e_2 movie;

    private a_2() {
    }

    public static k0.e_2 B() {
        if (add == null) {
            add = PathNode.icon("Outlined.Add", "M 19 13 h -6 v 6 h -2 v -6 H 5 v -2 h 6 V 5 h 2 v 6 h 6 v 2 z");
        }
        return add;
    }

    public static k0.e_2 E() {
        if (movie == null) {
            movie = PathNode.icon("Outlined.Movie", "M 4 6.47 L 5.76 10 H 20 v 8 H 4 V 6.47 M 22 4 h -4 l 2 4 h -3"
                    + " l -2 -4 h -2 l 2 4 h -3 l -2 -4 H 8 l 2 4 H 7 L 5 4 H 4 c -1.1 0 -1.99 0.9 -1.99 2 L 2 18"
                    + " c 0 1.1 0.9 2 2 2 h 16 c 1.1 0 2 -0.9 2 -2 V 4 z");
        }
        return movie;
    }
}
