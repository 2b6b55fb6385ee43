package app.files.ui;

/** The release server is being asked for the latest release. */
public final class CheckingState implements DownloadState {
    public static final CheckingState INSTANCE = new CheckingState();

    private CheckingState() {
    }

    @Override
    public String toString() {
        return "Checking";
    }
}
