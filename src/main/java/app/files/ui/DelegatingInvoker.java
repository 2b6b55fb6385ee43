/*
 * Routes a two-argument call to one of two rendering functions chosen by switchId, which each
 * constructor fixes: 0 for renderImportDialog, 1 for renderBookList. Both constructors fill the
 * same fields but put their arguments in different slots, so e must read each slot back with the
 * cast that matches the constructor used.
 */
package app.files.ui;

import app.media.ui.ReaderHelpersKt;

public final class DelegatingInvoker implements i2.e_2 {
    public final int switchId;
    public final Object owner;
    public final i2.a_2 first;
    public final i2.a_2 second;
    public final i2.a_2 third;
    /**
     * fourth and fifth are declared as U1.c_2 and cast back in e; constructor 0 stores its i2.e_2
     * and i2.c_2 arguments here, while constructor 1 stores its fourth and fifth i2.a_2 arguments.
     */
    public final U1.c_2 fourth;
    public final U1.c_2 fifth;
    public final int flags;

    public DelegatingInvoker( final MediaState importDialogState, final i2.e_2 function2,  final i2.c_2 composableContent,  final i2.a_2 function2_0,  final i2.a_2 function2_1,  final i2.a_2 function2_2,  final int n) {
        this.switchId = 0;
        this.owner = importDialogState;
        this.fourth = function2;
        this.fifth = composableContent;
        this.first = function2_0;
        this.second = function2_1;
        this.third = function2_2;
        this.flags = n;
    }

    public DelegatingInvoker( final AppViewModel conversionSource,  final i2.a_2 function2,  final i2.a_2 text,  final i2.a_2 function2_0,  final i2.a_2 function2_1,  final i2.a_2 exportExtension,  final int n) {
        this.switchId = 1;
        this.owner = conversionSource;
        this.first = function2;
        this.second = text;
        this.third = function2_0;
        this.fourth = function2_1;
        this.fifth = exportExtension;
        this.flags = n;
    }

    @Override
    public final Object e( Object object,  Object o) {
        // Only 0 and 1 are ever assigned, so the default branch is reached only through the second
        // constructor.
        switch (this.switchId) {
            case 0: {
                final L.p_2 composer = (L.p_2)object;
                ((Integer)o).intValue();
                // Both branches set bit 0 of flags before L.d_2.V, e.g. 4 becomes 5.
                final int changedFlags = L.d_2.V(this.flags | 0x1);
                final MediaState importDialogState = (MediaState)this.owner;
                final i2.e_2 function2 = (i2.e_2)this.fourth;
                final i2.c_2 composableContent = (i2.c_2)this.fifth;
                ReaderHelpersKt.renderImportDialog(importDialogState, function2, composableContent, this.first, this.second, this.third, composer, changedFlags);
                return U1.o_2.a;
            }
            default: {
               final L.p_2 composer = (L.p_2)object;
				int changedFlags;
				AppViewModel viewModel;
				i2.a_2 custom;
				i2.a_2 configure;
				i2.a_2 save;
				i2.a_2 folder;
				i2.a_2 download;
				((Integer)o).intValue();
				changedFlags=L.d_2.V(this.flags | 1);
				viewModel=(AppViewModel)this.owner;
				custom=this.first;
				configure=this.second;
				save=this.third;
				folder=(i2.a_2)this.fourth;
				download=(i2.a_2)this.fifth;
				FileDateFormatter.renderBookList(viewModel,custom,configure,save,folder,download,composer,changedFlags);
				return U1.o_2.a;
            }
        }
    }
}
