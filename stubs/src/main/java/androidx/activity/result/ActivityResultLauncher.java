// Stand-in for androidx.activity.result.ActivityResultLauncher, launch under its R8 name r.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void r(I input);
}
