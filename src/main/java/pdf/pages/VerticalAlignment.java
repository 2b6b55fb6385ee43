/*
 * Names the two vertical placements: top and bottom.
 */
package pdf.pages;

public enum VerticalAlignment {
    TOP,
    BOTTOM
}
