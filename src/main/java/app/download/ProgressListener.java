package app.download;

/** Receives download progress: percent of total, bytes copied so far and the expected total. */
public interface ProgressListener {
    void report(int percent, long copied, long total);
}
