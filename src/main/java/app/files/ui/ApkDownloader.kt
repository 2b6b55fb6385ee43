/*
 * Runs an APK download as a coroutine and mirrors its progress into the view model's uiState. It
 * first resets the download entry to the requested AvailableState, then downloads on the IO
 * dispatcher and copies each progress callback into that entry. On success it sets percent 100,
 * stores the file and posts a message. On failure it sets percent -1 and posts the error text.
 */
package app.files.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Java launches it as a coroutine block: new ApkDownloader(viewModel, state, null).
internal class ApkDownloader(
    private val holder: AppViewModel,
    private val request: AvailableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts run on the given continuation without interception and returns either
     * COROUTINE_SUSPENDED or the finished result; scope is ignored.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        // Clears any earlier downloaded file and zeroes percent, so a repeated download starts
        // from a clean entry.
        holder.uiState.update { state -> state.copy(download = request.copy(percent = 0, downloaded = null)) }
        // runCatching also catches CancellationException, so the failure branch rethrows it rather
        // than reporting a cancelled download as failed.
        runCatching<File> {
            withContext(Dispatchers.IO) {
                // The target file path comes from the release name and the asset name.
                holder.repository.download(
                    request.asset,
                    latestApkPath(request.release.name, request.asset.name),
                ) { percent ->
                    holder.uiState.update { state ->
                        (state.download as? AvailableState)?.let {
                            // Progress applies only while download is still an AvailableState; if
                            // something else replaced it, the state is returned unchanged and the
                            // value is dropped.
                            state.copy(download = it.copy(percent = percent))
                        } ?: state
                    }
                }
            }
        }.onSuccess { downloaded ->
            holder.uiState.update { state ->
                (state.download as? AvailableState)?.let {
                    // Percent is forced to 100 whatever the last callback reported.
                    state.copy(download = it.copy(percent = 100, downloaded = downloaded))
                } ?: state
            }
            holder.postMessage("安装包下好了，点「安装」就走系统安装器")
        }.onFailure { error ->
            if (error is CancellationException) throw error
            holder.uiState.update { state ->
                (state.download as? AvailableState)?.let {
                    // The same AvailableState guard applies here, so a replaced entry is not
                    // marked as failed.
                    state.copy(download = it.copy(percent = -1))
                } ?: state
            }
            // When the exception has no message, its simple class name is shown instead.
            holder.postMessage("下载失败：${error.message ?: error.javaClass.simpleName}")
        }
    }
}
