package app.files.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download.WorkItem

private class BitmapLoader(
    private val key: String,
    private val loader: WorkItem,
) {
    suspend fun run(state: MutableState<ImageBitmap?>) {
        // A cache hit is set on the calling context; only a miss moves to Dispatchers.IO.
        val cached = bitmapCache[key]
        if (cached != null) {
            state.value = cached.asImageBitmap()
            return
        }
        val bitmap = withContext(Dispatchers.IO) { loadThumbnail(loader = loader) }
        // Null results are not cached, so a failed load retries next time and sets the state to
        // null.
        if (bitmap != null) bitmapCache[key] = bitmap
        state.value = bitmap?.asImageBitmap()
    }
}
