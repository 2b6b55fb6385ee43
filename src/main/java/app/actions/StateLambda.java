/*
 * Fills the workbench LazyColumn each time it is called with a list scope. It reads the current
 * WorkbenchState from uiState and takes its visible items. With no grouping flag set, these become
 * one flat items block. Otherwise they are split into buckets, and each bucket gets a sticky
 * header followed by its rows. Date buckets are measured back from local midnight today, and batch
 * buckets come from the state's batch map. Row and header content objects all share viewModel and
 * uiState.
 */
package app.actions;

import app.download.Batch;
import app.download.WorkItem;
import app.files.DateGroup;
import app.files.ui.AppViewModel;
import app.files.ui.FileListItem;
import app.files.ui.ItemRowContent;
import app.files.ui.MenuButtonContent;
import app.files.ui.MenuContent;
import app.files.ui.WorkbenchState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The workbench list's LazyColumn content (kind 7): the visible files, flat or under sticky headers
 * per date group or per batch, as the state's grouping flags say.
 */
public final class StateLambda implements i2.c_2 {
    /**
     * The cut-offs subtract whole 24-hour spans from today's midnight.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public final L.c0_2 uiState;
    public final int kind;
    public final AppViewModel viewModel;

    public StateLambda(L.c0_2 uiState, int kind, AppViewModel viewModel) {
        this.uiState = uiState;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object f(Object scopeArg) {
        t.LazyListScope scope = (t.LazyListScope) scopeArg;
        WorkbenchState state = (WorkbenchState) this.uiState.getValue();
        ArrayList visible = state.visibleItems();
        if (!state.groupByDate && !state.groupByBatch) {
            scope.items(visible.size(), null, null,
                    new T.a_2(-1339546106, new ItemRowContent(visible, this.viewModel, this.uiState, 1), true));
            return U1.o_2.a;
        }
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // Local start of today: an item added at 09:00 today has addedAt ≥ today and lands in
        // Today.
        long today = midnight.getTimeInMillis();
        // Items keep their order inside a group; groups come in the order their first item does.
        LinkedHashMap<Object, List> groups = new LinkedHashMap<>();
        for (Object element : visible) {
            WorkItem item = (WorkItem) element;
            Object key;
            if (state.groupByDate) {
                // Date grouping is checked first, so it wins when both flags are set. For example,
                // an item added 3 days before midnight fails the Today and Yesterday tests but is
                // at least today − 6 days, so it lands in Week.
                key = item.addedAt >= today ? DateGroup.Today : item.addedAt >= today - DAY ? DateGroup.Yesterday
                        : item.addedAt >= today - 6 * DAY ? DateGroup.Week : DateGroup.Earlier;
            } else {
                Object batch = state.batches.get(item.groupId);
                // When groupId has no entry in the batch map, a new Batch is built from the item's
                // id and addedAt. Whether items sharing that id end up in one bucket depends on
                // Batch's equality.
                key = batch != null ? batch : new Batch(item.groupId, "其他", item.addedAt);
            }
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }
        for (Map.Entry<Object, List> group : groups.entrySet()) {
            List items = group.getValue();
            // Date buckets use MenuButtonContent headers and kind 0 rows; batch buckets use
            // MenuContent headers with viewModel and uiState, and kind 1 rows.
            if (state.groupByDate) {
                scope.stickyHeader(null, null, new T.a_2(-1859211468, new MenuButtonContent(group.getKey(), 2, items), true));
                scope.items(items.size(), null, null,
                        new T.a_2(1284454066, new FileListItem(items, this.viewModel, this.uiState, 0), true));
            } else {
                scope.stickyHeader(null, null, new T.a_2(-1066952836,
                        new MenuContent(group.getKey(), items, this.viewModel, this.uiState, 1), true));
                scope.items(items.size(), null, null,
                        new T.a_2(1285877586, new FileListItem(items, this.viewModel, this.uiState, 1), true));
            }
        }
        return U1.o_2.a;
    }
}
