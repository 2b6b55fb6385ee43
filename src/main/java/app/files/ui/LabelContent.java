/*
 * Draws one piece of label text through I.H3_2.b: e() casts its arguments to the composer and a
 * change mask, then either skips the redraw or passes label and the composer on. Every kind makes
 * the same call except kind 1, which changes several integer arguments.
 */
package app.files.ui;

public final class LabelContent implements i2.e_2 {
    public final int kind;
    public final String label;

    public LabelContent(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                L.p_2 $composer = (L.p_2) composerArg;
                // Redrawing is skipped only when the low two bits of changedArg equal 2 and z() is
                // true; for example 6 & 3 = 2 can skip, while 1 or 3 falls through and draws the
                // label again.
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    // Only label and the composer are supplied here; the final 131070 is the same
                    // in kinds 0, 2 to 5 and the default, so those kinds render identically.
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                break;
            }
            case 1: {
                L.p_2 $composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    // Kind 1 passes 2 and 1 where the other kinds pass 0, 3120 in place of 0, and
                    // 120830 as the final argument.
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 3120, 120830);
                }
                break;
            }
            case 2: {
                L.p_2 $composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                break;
            }
            case 3: {
                L.p_2 $composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                break;
            }
            case 4: {
                L.p_2 $composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                break;
            }
            case 5: {
                L.p_2 $composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                break;
            }
            // Any kind above 5, or below 0, lands here and behaves like kind 0.
            default: {
                L.p_2 $composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.z()) {
                    $composer.N();
                } else {
                    I.H3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                break;
            }
        }
        // Every kind returns the same U1.o_2.a value, whether it drew or skipped.
        return U1.o_2.a;
    }
}
