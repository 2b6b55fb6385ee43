/*
 * Loads a bitmap for a key into a Compose state, using FileIconPreview.fileIconTint as a cache. On
 * a hit, the cached bitmap is wrapped and published without any IO. On a miss, ThumbnailLoader
 * runs on Dispatchers.IO, a non-null result is cached under key, and the state receives the
 * wrapped bitmap or null.
 */
package app.files.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download.WorkItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// FileIconPreview's produceState body: Java builds new BitmapLoader(key, item, null) and runs it as an i2.e_2.
internal class BitmapLoader(
    private val key: String,
    private val loader: WorkItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : i2.e_2 {
    /**
     * Both arguments are cast unchecked; other types fail at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun e(state: Any?, completion: Any?): Any? =
        ::run.startCoroutineUninterceptedOrReturn(state as MutableState<e0.g_2?>, completion as Continuation<Unit>)

    suspend fun run(state: MutableState<e0.g_2?>) {
        val cached = FileIconPreview.fileIconTint[key] as Bitmap?
        if (cached != null) {
            state.value = e0.g_2(cached)
            return
        }
        val bitmap = withContext(Dispatchers.IO) { ThumbnailLoader(loader, null).l(Unit) as Bitmap? }
        // A null result is not cached, so a later run for the same key tries loading again.
        if (bitmap != null) FileIconPreview.fileIconTint.put(key, bitmap)
        state.value = bitmap?.let { e0.g_2(it) }
    }
}
