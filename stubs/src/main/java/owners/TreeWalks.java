// Stand-in for the view-tree walk lambdas (View -> parent View, View -> tagged owner) under a renamed name.
package owners;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TreeWalks {
    public static final Function1<Object, Object> parent = view -> ((View) view).getParent() instanceof View ? ((View) view).getParent() : null;
    public static final Function1<Object, Object> owner = view -> ((View) view).getTag() instanceof TreeOwner ? ((View) view).getTag() : null;

    private TreeWalks() {
    }
}
