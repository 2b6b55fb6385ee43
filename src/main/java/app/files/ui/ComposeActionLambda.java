package app.files.ui;

import app.files.content.ContentHost;

/**
 * Callback that forwards to one of two renderers chosen by caseId, fixed at construction. caseId 0
 * goes to ConversionSettings.render; every other value goes to ContentHost.show.
 */
public final class ComposeActionLambda implements i2.e_2 {
    public final int caseId;
    public final Object target;
    public final int flags;

    public ComposeActionLambda(int flags, int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
        this.flags = flags;
    }

    @Override // i2.e_2
    public final Object e(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                ((Integer) obj2).intValue();
                ((ConversionSettings) this.target).render(L.d_2.V(this.flags | 1), (L.p_2) obj);
                return U1.o_2.a;
            default:
                ((Integer) obj2).intValue();
                ContentHost.show((T.a_2) this.target, (L.p_2) obj, L.d_2.V(this.flags | 1));
                return U1.o_2.a;
        }
    }
}
