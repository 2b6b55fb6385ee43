package app.files.ui

import androidx.compose.runtime.MutableState

private class StateLoader(
    private val source: suspend () -> TagProps,
) {
    suspend fun run(state: MutableState<TagProps?>) {
        // If source throws, the exception propagates and state keeps its previous value.
        state.value = source()
    }
}
