// Stand-in for Compose's vector PathNode: an SVG-style command letter and its numbers.
package standin.compose;

public class PathNode {
    public final String command;
    public final float[] args;

    public PathNode(String command, float... args) {
        this.command = command;
        this.args = args;
    }

    /**
     * Only space-separated tokens and the commands M, L, l, H, h, V, v, c and z are read, whereas
     * Compose's PathParser accepts the full SVG path syntax.
     */
    public static k0.e_2 icon(String name, String path) {
        D1.G builder = new D1.G(2);
        String[] tokens = path.trim().split(" +");
        char command = 'M';
        float[] n = new float[6];
        for (int i = 0; i < tokens.length;) {
            if (Character.isLetter(tokens[i].charAt(0))) {
                command = tokens[i++].charAt(0);
                if (command == 'z') {
                    builder.a();
                }
                continue;
            }
            int arity = "HhVv".indexOf(command) >= 0 ? 1 : command == 'c' ? 6 : 2;
            for (int k = 0; k < arity; k++) {
                n[k] = Float.parseFloat(tokens[i++]);
            }
            switch (command) {
                case 'M' -> builder.i(n[0], n[1]);
                case 'L' -> builder.g(n[0], n[1]);
                case 'l' -> builder.h(n[0], n[1]);
                case 'H' -> builder.e(n[0]);
                case 'h' -> builder.f(n[0]);
                case 'V' -> builder.l(n[0]);
                case 'v' -> builder.m(n[0]);
                default -> builder.d(n[0], n[1], n[2], n[3], n[4], n[5]);
            }
        }
        k0.d_2 vector = new k0.d_2(name, false);
        k0.d_2.a(vector, builder.a, new e0.O_2(e0.t_2.b));
        return vector.b();
    }
}
