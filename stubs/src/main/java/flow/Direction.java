// Stand-in for androidx.compose.foundation.text.selection's selection layout under a renamed name (cross status code and handle side; compile-level).
package flow;

public abstract class Direction {
    public boolean descending;

    public abstract int code();
}
