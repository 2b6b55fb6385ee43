package app.files.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private class PointerActionRunner(
    private val source: MutableState<Boolean>,
    private val target: MutableState<Boolean>,
) {
    suspend fun run(scope: PointerInputScope) {
        // Waits for pointer gestures in the given scope and reacts with both states
        scope.runAction(source, target)
    }
}
