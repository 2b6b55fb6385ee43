// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange under its R8 name (a = consume; no pointer input here).
package p0;

public abstract class r_2 {
    public abstract void a();
}
