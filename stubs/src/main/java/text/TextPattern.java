// Stand-in for kotlin.text.Regex under a renamed name.
package text;

public class TextPattern extends r2.h_2 {
    public TextPattern(String pattern) {
        super(pattern);
    }

    public boolean matches(CharSequence input) {
        return e(input);
    }
}
