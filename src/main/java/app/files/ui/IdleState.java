package app.files.ui;

/** No update check has run yet. */
public final class IdleState implements DownloadState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
