/*
 * Lazily produces a value whose kind, fixed at construction, selects the cast and the result. Kind
 * 0 gives the stored string and kinds 1 and 2 give a percentage divided by 100. Any other kind
 * gives a stream over a byte array.
 */
package pdf.pages;

import java.io.ByteArrayInputStream;

import app.files.ui.AvailableState;
import app.files.ui.DownloadProgress;

import functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ValueSupplier(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (String) this.value;
            case 1:
                // A percent of 45 yields 0.45.
                return Float.valueOf(((AvailableState) this.value).percent / 100.0f);
            case 2:
                return Float.valueOf(((DownloadProgress) this.value).percent / 100.0f);
            default:
                // Each call wraps the same array in a new stream.
                return new ByteArrayInputStream((byte[]) this.value);
        }
    }
}
