/*
 * Runs one of three fixed updates against an AppViewModel and an L.c0_2 holder, chosen by classId:
 * forwarding the selected ids, or clearing the holder's flag and then rewriting uiState, the last
 * case also loading a saved token and reloading.
 */
package app.files.ui;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageStateUpdater implements Function0 {
    public final int classId;
    public final AppViewModel viewModel;
    public final L.c0_2 state;

    public PageStateUpdater(int classId, L.c0_2 state, AppViewModel viewModel) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppViewModel viewModel = this.viewModel;
        L.c0_2 state = this.state;
        switch (classId) {
            // Reads the holder's value, which must be a WorkbenchState or the cast throws, and
            // passes its selected ids to viewModel.select.
            case 0:
                {
                    SimpleDateFormat simpleDateFormat = FileDateFormatter.dateFormat;
                    viewModel.select(((WorkbenchState) state.getValue()).getSelectedIds());
                    return unit;
                }
            case 1:
                {
                    // Clears the holder's flag before touching uiState; the loop then rebuilds the
                    // copy from the latest value after every failed compareAndSet, so a concurrent
                    // update is never overwritten with stale data.
                    FileDateFormatter.setFlag(state, false);
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // Retry until the compare-and-set succeeds
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            WorkbenchState.copy$default((WorkbenchState) value, null, null, null, false, false, null, null, null, false, null, null,
                            false, null, null, false, null, false, null, null, false, true, 1048575))) {}
                    return unit;
                }
            // Handles classId 2 and every other value besides 0 and 1.
            default:
                {
                    FileDateFormatter.setFlag(state, false);
                    MutableStateFlow uiState = viewModel.uiState;
                    Object expected;
                    WorkbenchState current;
                    String token;
                    // Store the saved token in the state, then reload
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        current = (WorkbenchState) value;
                        // The token is reread on each retry together with the state, and an empty
                        // string is stored when none was saved.
                        token = ((SharedPreferences) viewModel.settings.prefs).getString("token", "");
                    } while (!uiState.compareAndSet(expected,
                            WorkbenchState.copy$default(current, null, null, null, false, false, null, null, null, false, null, null, false,
                            null, null, false, null, true, null, token == null ? "" : token, false, false, 1769471)));
                    // reload runs only after the compareAndSet has published the new state holding
                    // the token.
                    viewModel.reload();
                    return unit;
                }
        }
    }
}
