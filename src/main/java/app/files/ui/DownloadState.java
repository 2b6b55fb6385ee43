package app.files.ui;

/**
 * Where the update check stands: IdleState, CheckingState, UpToDateState, FailedState or
 * AvailableState.
 */
public interface DownloadState {
}
