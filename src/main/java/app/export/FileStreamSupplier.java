/*
 * Deferred opener that returns a new FileInputStream on the work item's file each time a() is
 * called, so the same file can be reopened as often as needed. Both kind branches open the same
 * stream.
 */
package app.export;

import app.download.WorkItem;
import i2.Function0;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileStreamSupplier implements Function0 {

    public final int kind;

    public final WorkItem item;

    public FileStreamSupplier(WorkItem workItem, int kind) {
        this.kind = kind;
        this.item = workItem;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        WorkItem workItem = this.item;
        try {
            switch (kind) {
                case 0:
                    return new FileInputStream(workItem.file);
                default:
                    return new FileInputStream(workItem.file);
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException escapes unchanged even though a() declares no checked
            // exception, so a catch for RuntimeException alone will not see it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
