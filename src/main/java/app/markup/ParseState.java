/*
 * Counts parse errors, which HtmlEntities increments, and implements s0 with methods that choose
 * among r_2 values. errors can be changed from outside, and the methods read it without
 * synchronisation.
 */
package app.markup;

import m.r_2;
import m.s0;

public final class ParseState implements s0 {
    public int errors;
    public final int mode;

    public ParseState() {
        this.mode = 0;
    }

    @Override
    public final r_2 c(long time, r_2 choice, r_2 choice2, r_2 choice3) {
        // Always returns the third choice; time and the other two choices are ignored.
        return choice3;
    }

    // Returns the first value until `errors` milliseconds have passed, then the second.
    @Override
    public final r_2 d(long time, r_2 choice, r_2 choice2, r_2 choice3) {
        // For example, errors 2 gives the threshold 2000000, so a time of 1999999 picks choice and
        // a time of 2000000 picks choice2.
        return time >= ((long) this.errors) * 1000000 ? choice2 : choice;
    }

    /**
     * Every mode, including values other than 0 and 1, returns errors.
     */
    public final int errorCount() {
        switch (this.mode) {
            case 0:
                return this.errors;
            case 1:
                return this.errors;
            default:
                return this.errors;
        }
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    public final int i() {
        return this.errors;
    }

    public ParseState(int errors, int mode) {
        this.mode = mode;
        this.errors = errors;
    }
}
