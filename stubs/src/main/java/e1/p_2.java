// Stand-in for an R8-merged Compose lambda holder: p = ViewParent::getParent as a Function1.
package e1;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class p_2 {
    public static final Function1<Object, Object> p = parent -> ((ViewParent) parent).getParent();

    private p_2() {
    }
}
