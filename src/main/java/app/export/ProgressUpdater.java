/*
 * Forwards an integer progress value to reporter together with the item's name. Modes 0 to 4 pass
 * the value unchanged, while any other mode halves it with integer division, so 81 becomes 40.
 */
package app.export;

import app.download.WorkItem;

public final class ProgressUpdater implements i2.c_2 {
    public final int mode;
    public final i2.e_2 reporter;
    public final WorkItem item;

    public ProgressUpdater(i2.e_2 reporter, WorkItem item, int mode) {
        this.mode = mode;
        this.reporter = reporter;
        this.item = item;
    }

    @Override
    public final Object f(Object obj) {
        int mode = this.mode;
        i2.e_2 reporter = this.reporter;
        WorkItem item = this.item;
        // obj must be an Integer; any other type throws ClassCastException before anything is
        // reported.
        int progress = ((Integer) obj).intValue();
        switch (mode) {
            case 0:
                reporter.e(Integer.valueOf(progress), item.name);
                break;
            case 1:
                reporter.e(Integer.valueOf(progress), item.name);
                break;
            case 2:
                reporter.e(Integer.valueOf(progress), item.name);
                break;
            case 3:
                reporter.e(Integer.valueOf(progress), item.name);
                break;
            case 4:
                reporter.e(Integer.valueOf(progress), item.name);
                break;
            default:
                reporter.e(Integer.valueOf(progress / 2), item.name);
                break;
        }
        return U1.o_2.a;
    }
}
