package app.files.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

private class StateRefresher(
    private val action: ActionSource,
    private val holder: AppViewModel,
    private val settings: MutableState<WorkbenchState>
) {
    suspend fun run() {
        val notice = settings.value.notice ?: return
        action.run(notice.text, null, false, 1)
        // The notice clears only after action.run returns; if that throws, the notice stays set.
        holder.uiState.update { it.copy(notice = null) }
    }
}
