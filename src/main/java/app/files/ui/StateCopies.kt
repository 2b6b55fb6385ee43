package app.files.ui

import updates.ReleaseInfo
import java.io.File

// The Kotlin names of the Java state classes' members, as the coroutine files use them.

internal val WorkbenchState.download: DownloadState get() = update

internal fun WorkbenchState.copy(
    selectedIds: Set<*> = selection,
    progress: DownloadProgress? = running,
    notice: Notice? = this.notice,
    download: DownloadState = update,
): WorkbenchState = WorkbenchState(
    items, selectedIds, filter, groupByDate, groupByBatch, batches, progress, notice, sheetOpen, detailId, detail,
    detailLoading, preview, pendingDelete, mediaPickerOpen, media, updateSheetOpen, download, updateToken, loaded,
    renameOpen,
)

internal fun AvailableState.copy(percent: Int = this.percent, downloaded: File? = this.downloaded): AvailableState =
    AvailableState(release, asset, percent, downloaded)

internal fun parseVersion(name: String): Long? = ReleaseInfo.parseVersion(name)

/** Where a release's installer is kept once downloaded, relative to the cache folder. */
internal fun latestApkPath(release: String, asset: String): File =
    File("apk", "${release.replace('/', '_')}-${asset.substringAfterLast('/')}")
