/*
 * Runs a batch export for a group of work items, copies whatever succeeded to phone storage, then
 * reselects the produced results, clears progress and posts one summary notice combining per-item
 * failures, a batch-wide error and save failures.
 */
package app.files.ui

import app.convert.ConvertOption
import app.download.WorkItem
import app.export.exportBatch
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun batchReport(controller: AppViewModel, groupItems: List<WorkItem>, option: ConvertOption) {
    val result = runCatching {
        controller.exportModule.exportBatch(option, groupItems, controller::updateProgress)
    }
    val exportError = result.exceptionOrNull()
    // runCatching also catches coroutine cancellation, so it is rethrown here to keep cancellation
    // propagating rather than reporting it as a batch error.
    if (exportError is CancellationException) throw exportError
    // A thrown export leaves reports null, so both lists below fall back to empty.
    val reports = result.getOrNull()
    val succeeded = reports?.results.orEmpty()
    val failed = reports?.failures.orEmpty()
    // Only produced outputs are copied to phone storage.
    val saved = if (succeeded.isEmpty()) {
        SaveReport(emptyMap(), emptyList(), null)
    } else {
        controller.exportFiles(succeeded)
    }
    val notice = buildList {
        failed.forEach { add("${it.first}：${it.second}") }
        exportError?.message?.let { add("整批中断：$it") }
        saved.entries.forEach { add("没放进手机存储：$it") }
    }
    controller.state.update {
        // The selection becomes exactly the succeeded results' addedAt values, and a null progress
        // clears the progress state.
        controller.reduce(it).copy(selectedIds = succeeded.map { x -> x.addedAt }.toSet(), progress = null)
    }
    val name = saved.labels.values.firstOrNull()
    // With no slash the whole label is kept, so "out/a.pdf" gives "a.pdf" and "a.pdf" stays
    // "a.pdf".
    val where = name?.substringAfterLast('/', name)
    val description = when {
        succeeded.isNotEmpty() && notice.isEmpty() -> "完成 ${succeeded.size} 个结果${if (where == null) "，可直接再加工" else "，已放到 $where"}"
        // The failure count is notice.size, so it also counts the batch-abort line and any save
        // failures.
        succeeded.isNotEmpty() -> "完成 ${succeeded.size} 个，失败 ${notice.size} 个：${controller.describeFailures(notice)}"
        else -> if (notice.isEmpty()) "没产出结果文件" else "没做成：${controller.describeFailures(notice)}"
    }
    val tail = saved.title?.let { "；$it" }.orEmpty()
    controller.showNotice(description + tail)
}
