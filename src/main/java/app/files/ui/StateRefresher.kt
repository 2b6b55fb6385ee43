package app.files.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal class StateRefresher(
    private val action: I.o3_2,
    private val holder: AppViewModel,
    private val settings: MutableState<WorkbenchState>
) {
    suspend fun run() {
        val notice = settings.value.notice ?: return
        action.showSnackbar(notice.text)
        // The notice clears only after showSnackbar returns; if that throws, the notice stays set.
        holder.uiState.update { it.copy(notice = null) }
    }
}
