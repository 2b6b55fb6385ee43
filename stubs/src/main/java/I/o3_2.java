// Stand-in for androidx.compose.material3.SnackbarHostState under its R8 name: the message shown, if any.
package I;

public final class o3_2 {
    public String message;

    public void showSnackbar(String message) {
        this.message = message;
        standin.compose.Recomposer.invalidate();
    }
}
