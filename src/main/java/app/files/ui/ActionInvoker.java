/*
 * Adapts a two-argument call into renderAttachmentItem: the entry, enabled flag, callback and
 * action captured at construction are passed through unchanged, and the composer comes from the
 * first argument.
 */
package app.files.ui;

import app.download.MediaEntry;
import app.media.ui.ReaderHelpersKt;

public final class ActionInvoker implements i2.e_2 {
	public final MediaEntry source;
	public final boolean enabled;
	public final i2.c_2 callback;
	public final i2.a_2 action;
	public final int flags;

	public ActionInvoker( final MediaEntry source,  final boolean enabled,  final i2.c_2 callback,  final i2.a_2 action,  final int flags) {
		this.source = source;
		this.enabled = enabled;
		this.callback = callback;
		this.action = action;
		this.flags = flags;
	}

	@Override
	public final Object e( Object object,  Object o) {
		final L.p_2 composer = (L.p_2)object;
		((Integer)o).intValue();
		// The stored flags get bit 0 set before L.d_2.V, so 0 becomes 1 and 6 becomes 7.
		final int changedFlags = L.d_2.V(this.flags | 0x1);
		final MediaEntry source = this.source;

		final i2.c_2 callback = this.callback;
		ReaderHelpersKt.renderAttachmentItem(source, this.enabled, callback, this.action, composer, changedFlags);
		return U1.o_2.a;
	}


}
