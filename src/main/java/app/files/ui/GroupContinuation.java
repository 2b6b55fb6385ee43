/*
 * Resumption point for AppViewModel.processGroup: l stores the value it is resumed with, sets the
 * top bit of labelState, and calls processGroup again with null and this continuation.
 */
package app.files.ui;

import java.util.List;

public final class GroupContinuation extends a2.c_2 {
    public int labelState;
    public Object result;
    public List items;
    public AppViewModel viewModel;
    public final AppViewModel owner;

    public GroupContinuation(AppViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.labelState |= 0x80000000;
        return AppViewModel.processGroup(this.owner, null, this);
    }
}
