/*
 * Runs a suspending source once and stores its result in state.
 */
package app.files.ui

import androidx.compose.runtime.MutableState

private class StateLoader<T>(
    private val source: suspend () -> T,
) {
    suspend fun run(state: MutableState<T?>) {
        state.value = source()
    }
}
