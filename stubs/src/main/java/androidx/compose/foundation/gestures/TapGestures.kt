// Stand-in for androidx.compose.foundation.gestures.detectTapGestures (see pointerInput).
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectTapGestures(onTap: (Offset) -> Unit) {
    // Returns at once after storing onTap, where Compose's detectTapGestures keeps suspending
    // while it watches for taps.
    this.onTap = onTap
}
