/*
 * Two fit modes for placing an image; ImagesToPdf always picks Contain.
 */
package app.convert;

//枚举
public enum ImageFit {
    Contain,
    Cover
}
