/*
 * Names the three horizontal placements: left, center and right.
 */
package pdf.pages;

public enum HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
