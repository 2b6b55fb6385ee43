package app.export

import app.convert.ConvertOption
import app.download.WorkItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Converts items with option and reports (percent, name) as it goes; Java cannot declare this
 * suspend member on ExportModule, so it lives here and calls the Java runner.
 */
suspend fun ExportModule.exportBatch(
    option: ConvertOption,
    items: List<WorkItem>,
    progress: (Int, String) -> Unit,
): ProcessingReport = suspendCoroutineUninterceptedOrReturn { cont ->
    MapKt.runExport(this, option, items, progress, Y1.d_2.of(cont))
}
