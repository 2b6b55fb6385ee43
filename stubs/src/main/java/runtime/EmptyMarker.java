// Stand-in for the type of Compose's Composer.Empty under a renamed name (holding structuralEqualityPolicy).
package runtime;

public interface EmptyMarker {
    RuntimeToken structuralPolicy = RuntimeToken.STRUCTURAL;
}
