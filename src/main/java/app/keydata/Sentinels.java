/*
 * Nine distinct marker instances with no state, such as the one CopiedBytes passes to C3.a_2. With
 * no equals override, each instance equals only itself, so they serve as identity tokens.
 */
package app.keydata;

public final class Sentinels {
    public static final Sentinels SLOT_A = new Sentinels();

    public static final Sentinels SLOT_B = new Sentinels();

    public static final Sentinels SLOT_C = new Sentinels();

    public static final Sentinels SLOT_D = new Sentinels();

    public static final Sentinels SLOT_E = new Sentinels();

    public static final Sentinels SLOT_F = new Sentinels();

    public static final Sentinels SLOT_G = new Sentinels();

    public static final Sentinels SLOT_H = new Sentinels();

    public static final Sentinels SLOT_I = new Sentinels();
}
