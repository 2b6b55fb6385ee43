// Stand-in for a () -> Rect? function (bringIntoView's bounds provider) under a renamed name.
package geometry;

public interface RectSource extends i2.Function0 {
}
