/*
 * Four enum constants, each keeping its constructor's label string in a final field.
 */
package app.files;

public enum DateGroup {
    Today("今天"), Yesterday("昨天"), Week("本周"), Earlier("更早");

    public static final TypefaceFactory Companion = new TypefaceFactory(0);

    private DateGroup(String str) {
        this.label = str;
    }

    public final String label;
}
