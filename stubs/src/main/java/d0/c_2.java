// Stand-in for androidx.compose.ui.geometry.Offset (boxed) under its R8 name (a = packed value).
package d0;

public final class c_2 {
    public long a;
}
