// Stand-in for kotlinx.coroutines.JobKt under a renamed name.
package s2;

public final class JobUtils {
    private JobUtils() {
    }

    public static void ensureActive(kotlinx.coroutines.Job job) {
        kotlinx.coroutines.JobKt.ensureActive(job);
    }
}
