// Stand-in for an androidx.collection object that TypefaceFactory creates and drops, under a renamed name.
package app.collections;

public final class MapMarker {
}
