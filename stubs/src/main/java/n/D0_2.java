// Stand-in for androidx.compose.foundation.ScrollState under its R8 name (the renderer scrolls on its own).
package n;

public final class D0_2 {
}
