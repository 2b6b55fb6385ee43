/*
 * ListOutcome carrying two lists, files and directories, which are stored as given without
 * copying.
 */
package archive;

import java.util.ArrayList;

public final class ListingResult implements ListOutcome {
    public final ArrayList files;
    public final ArrayList directories;

    public ListingResult(ArrayList files, ArrayList directories) {
        this.files = files;
        this.directories = directories;
    }
}
