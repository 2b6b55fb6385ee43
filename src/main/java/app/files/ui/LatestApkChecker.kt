/*
 * Checks for a newer APK. It marks download as CheckingState, fetches entries on IO and picks an
 * enabled .apk entry, then compares entries.latestVersion with the parsed current version. The
 * result is FailedState when no APK exists, UpToDateState when nothing is newer, otherwise
 * AvailableState. A fetch error becomes FailedState, while cancellation is rethrown.
 */
package app.files.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class LatestApkChecker(
    private val holder: AppViewModel,
) {
    suspend fun run() {
        holder.uiState.update { it.copy(download = CheckingState.INSTANCE) }
        runCatching { withContext(Dispatchers.IO) { holder.repository.fetchEntries() } }
            .onSuccess { entries ->
                // Prefer assets whose name mentions "release", then the highest version
                val latest = entries.entries
                    .filter { it.enabled && it.name.endsWith(".apk", ignoreCase = true) }
                    .minWithOrNull(compareBy<updates.UpdateInfo> { if (it.name.contains("release", ignoreCase = true)) 0 else 1 }.thenByDescending { it.version })
                // With app-debug.apk version 5 and app-release.apk version 3, the release file is
                // chosen because its key 0 sorts before 1.
                holder.uiState.update {
                    it.copy(
                        download = when {
                            latest == null -> FailedState("最新一版里没有可安装的安装包")
                            else -> {
                                val current = parseVersion(holder.repository.currentVersionName())
                                val latestVersion = entries.latestVersion
                                // The check uses entries.latestVersion rather than the chosen
                                // asset's version; a missing or unparseable version counts as up
                                // to date.
                                if (latestVersion == null || current == null || latestVersion.compareTo(current) <= 0) {
                                    UpToDateState(holder.repository.currentVersionName())
                                } else {
                                    // Percent starts at -1; ApkDownloader sets it to 0 when it
                                    // begins.
                                    AvailableState(entries, latest, -1, null)
                                }
                            }
                        }
                    )
                }
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                // Falls back to the exception's simple class name when there is no message.
                holder.uiState.update { state -> state.copy(download = FailedState(error.message ?: error.javaClass.simpleName)) }
            }
    }
}
