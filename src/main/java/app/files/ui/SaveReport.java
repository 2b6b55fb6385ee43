package app.files.ui;

import java.util.List;
import java.util.Map;

/**
 * Outcome of copying items to phone storage: labels maps each saved item's name to the folder it
 * went to, entries holds one "name：reason" line per item that was not saved, and title is an
 * optional remark for the notice.
 */
public final class SaveReport {
    public final Map<String, String> labels;
    public final List<String> entries;
    public final String title;

    public SaveReport(Map<String, String> labels, List<String> entries, String title) {
        this.labels = labels;
        this.entries = entries;
        this.title = title;
    }
}
