// Stand-in for the owner a view tree carries in a tag (e.g. a SavedStateRegistryOwner) under a renamed name.
package owners;

public interface TreeOwner {
}
