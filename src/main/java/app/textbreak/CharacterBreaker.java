/*
 * Finds character boundaries in the String form of the text, taken at construction, through
 * java.text.BreakIterator. K returns the next boundary after pos and P the one before it, or
 * BreakIterator.DONE when there is none.
 */
package app.textbreak;

import java.text.BreakIterator;

public final class CharacterBreaker extends l2.SegmentFinder {
    public final BreakIterator breakIterator;

    public CharacterBreaker(CharSequence text) {
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text.toString());
        this.breakIterator = iterator;
    }

    @Override
    public final int K(int pos) {
        return this.breakIterator.following(pos);
    }

    @Override
    public final int P(int pos) {
        return this.breakIterator.preceding(pos);
    }
}
