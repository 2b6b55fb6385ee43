/*
 * Four flip choices: none, horizontal, vertical or both axes together.
 */
package app.imaging;

public enum FlipMode {
    None, Horizontal, Vertical, Both
}
