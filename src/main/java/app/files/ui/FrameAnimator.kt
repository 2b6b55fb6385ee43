/*
 * Plays an animation by copying each frame into one shared bitmap, bumping progress so readers
 * notice, then waiting that frame's delay; it loops until cancelled.
 */
package app.files.ui

import android.graphics.Bitmap
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal class FrameAnimator(
    private val bitmap: Bitmap,
    private val animation: GifPreview,
    private val progress: MutableState<Int>
) {
    suspend fun run() {
        var frameIndex = 0
        while (true) {
            val frame = animation.frames[frameIndex]
            bitmap.setPixels(frame, 0, animation.width, 0, 0, animation.width, animation.height)
            progress.value += 1
            delay(animation.delays[frameIndex])
            // Wraps around, e.g. with three frames: 0, 1, 2, 0.
            frameIndex = (frameIndex + 1) % animation.frames.size
        }
    }
}
