// Stand-in for kotlinx.coroutines.CoroutineScope under a renamed name (getJob = coroutineContext.job).
package s2;

public interface CoroutineScope extends u_2 {
    default kotlinx.coroutines.Job getJob() {
        return kotlinx.coroutines.JobKt.getJob(getCoroutineContext());
    }
}
