/*
 * Copies the selected workbench items, or every item when none is selected, to phone storage, then
 * posts up to two notices: one for saved files and one for those not saved.
 */
package app.files.ui

import android.os.Environment
import java.io.File

internal suspend fun savedFiles(
    controller: AppViewModel,
) {
    // Falls back to every item on the workbench when nothing is selected.
    val selected = controller.state.value.selectedItems()
    val items = selected.ifEmpty { controller.state.value.items }

    if (items.isEmpty()) {
        controller.showNotice("工作台里还没有文件")
        return
    }

    val report = controller.exportFiles(items)
    if (report.labels.isNotEmpty()) {
        val first = report.labels.values.firstOrNull()
        // The external-storage folder path is shown only when the first label value is null.
        val placed = first?.substringAfterLast('/', first)
            ?: File(Environment.getExternalStorageDirectory(), "文件工坊").absolutePath
        controller.showNotice(
            "已存到 $placed，共 ${report.labels.size} 个${report.title?.let { "；$it" }.orEmpty()}",
        )
    }

    // This check is independent of the success notice, so a partial save shows both notices.
    if (report.entries.isNotEmpty()) {
        controller.showNotice(
            "有 ${report.entries.size} 个没放进去：${controller.describeFailures(report.entries)}",
        )
    }
}
