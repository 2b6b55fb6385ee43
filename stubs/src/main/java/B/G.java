// Stand-in for a Compose gesture-detection type under its R8 name (B.G: only a field type of a suspended gesture loop; compile-level).
package B;

public interface G {
}
