// Stand-in for a library's lazily made shared float[] table under a renamed name (R8 merged its getter into FilePreviews).
package app.cache;

public final class SharedArrays {
    public static float[] floats;

    private SharedArrays() {
    }
}
