// Stand-in for androidx.compose.ui.input.pointer.AwaitPointerEventScope under its R8 name (no pointer input here).
package p0;

public interface B_2 {
}
