/*
 * Holds one snapshot of the file workbench screen in final fields. It covers the item list and
 * selection, the filter and grouping flags, progress of a running task, notices, the detail
 * sheet's data and preview, pending deletions, and media and update sheet state. Changes are made
 * by building a new snapshot through copy or copy$default, where an int mask chooses which fields
 * keep their current value. visibleItems and selectedItems are recomputed from items on each call
 * rather than stored. equals, hashCode and toString each cover all twenty-one fields.
 */
package app.files.ui;

import android.graphics.Bitmap;

import app.export.FileDetail;
import app.download.WorkItem;
import support.ComposerHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class WorkbenchState {
    /**
     * Every entry is cast to WorkItem by visibleItems and selectedItems.
     */
    public final List items;
    /**
     * Holds WorkItem ids; membership is tested with each item's Long id.
     */
    public final Set selection;
    /**
     * Its predicate is applied to each item's kind to decide visibility; equals compares it by
     * reference.
     */
    public final ItemFilter filter;
    public final boolean groupByDate;
    public final boolean groupByBatch;
    public final Map batches;
    /**
     * Nullable, as are notice, detailId, detail and preview: the constructor checks only the other
     * reference fields. Null means nothing is running, which is exactly what isRunning tests.
     */
    public final DownloadProgress running;
    public final Notice notice;
    public final boolean sheetOpen;
    public final Long detailId;
    public final FileDetail detail;
    public final boolean detailLoading;
    public final Bitmap preview;
    public final Set pendingDelete;
    public final boolean mediaPickerOpen;
    public final MediaState media;
    public final boolean updateSheetOpen;
    public final DownloadState update;
    public final String updateToken;
    public final boolean loaded;
    public final boolean renameOpen;

    /**
     * Throws on a null items, selection, filter, batches, pendingDelete, media, update or
     * updateToken; the collections are stored as given, not copied.
     */
    public WorkbenchState(List items, Set selection, ItemFilter filter, boolean groupByDate, boolean groupByBatch,
            Map batches, DownloadProgress running, Notice notice, boolean sheetOpen, Long detailId,
            FileDetail detail, boolean detailLoading, Bitmap preview, Set pendingDelete, boolean mediaPickerOpen,
            MediaState media, boolean updateSheetOpen, DownloadState update, String updateToken, boolean loaded,
            boolean renameOpen) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(batches, "batches");
        Intrinsics.checkNotNullParameter(pendingDelete, "pendingDelete");
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(update, "update");
        Intrinsics.checkNotNullParameter(updateToken, "updateToken");
        this.items = items;
        this.selection = selection;
        this.filter = filter;
        this.groupByDate = groupByDate;
        this.groupByBatch = groupByBatch;
        this.batches = batches;
        this.running = running;
        this.notice = notice;
        this.sheetOpen = sheetOpen;
        this.detailId = detailId;
        this.detail = detail;
        this.detailLoading = detailLoading;
        this.preview = preview;
        this.pendingDelete = pendingDelete;
        this.mediaPickerOpen = mediaPickerOpen;
        this.media = media;
        this.updateSheetOpen = updateSheetOpen;
        this.update = update;
        this.updateToken = updateToken;
        this.loaded = loaded;
        this.renameOpen = renameOpen;
    }

    // Each bit of mask keeps the current state's value for the matching argument
    public static WorkbenchState copy$default(WorkbenchState state, List items, Set selection, ItemFilter filter,
            boolean groupByDate, boolean groupByBatch, Map batches, DownloadProgress running, Notice notice,
            boolean sheetOpen, Long detailId, FileDetail detail, boolean detailLoading, Bitmap preview,
            Set pendingDelete, boolean mediaPickerOpen, MediaState media, boolean updateSheetOpen,
            DownloadState update, String updateToken, boolean loaded, boolean renameOpen, int mask) {
        // Example: to change only selection, pass mask 0x1FFFFD, all twenty-one bits except 0x2;
        // every other argument is then ignored and taken from state.
        List newItems = (mask & 1) != 0 ? state.items : items;
        Set newSelection = (mask & 2) != 0 ? state.selection : selection;
        ItemFilter newFilter = (mask & 4) != 0 ? state.filter : filter;
        boolean newGroupByDate = (mask & 8) != 0 ? state.groupByDate : groupByDate;
        boolean newGroupByBatch = (mask & 0x10) != 0 ? state.groupByBatch : groupByBatch;
        Map newBatches = (mask & 0x20) != 0 ? state.batches : batches;
        DownloadProgress newRunning = (mask & 0x40) != 0 ? state.running : running;
        Notice newNotice = (mask & 0x80) != 0 ? state.notice : notice;
        boolean newSheetOpen = (mask & 0x100) != 0 ? state.sheetOpen : sheetOpen;
        Long newDetailId = (mask & 0x200) != 0 ? state.detailId : detailId;
        FileDetail newDetail = (mask & 0x400) != 0 ? state.detail : detail;
        boolean newDetailLoading = (mask & 0x800) != 0 ? state.detailLoading : detailLoading;
        Bitmap newPreview = (mask & 0x1000) != 0 ? state.preview : preview;
        Set newPendingDelete = (mask & 0x2000) != 0 ? state.pendingDelete : pendingDelete;
        boolean newMediaPickerOpen = (mask & 0x4000) != 0 ? state.mediaPickerOpen : mediaPickerOpen;
        MediaState newMedia = (mask & 0x8000) != 0 ? state.media : media;
        boolean newUpdateSheetOpen = (mask & 0x10000) != 0 ? state.updateSheetOpen : updateSheetOpen;
        DownloadState newUpdate = (mask & 0x20000) != 0 ? state.update : update;
        String newUpdateToken = (mask & 0x40000) != 0 ? state.updateToken : updateToken;
        boolean newLoaded = (mask & 0x80000) != 0 ? state.loaded : loaded;
        boolean newRenameOpen = (mask & 0x100000) != 0 ? state.renameOpen : renameOpen;
        // The null checks run on the merged values, so a null passed for a kept field is harmless
        // but a null replacement throws.
        Intrinsics.checkNotNullParameter(newItems, "items");
        Intrinsics.checkNotNullParameter(newSelection, "selection");
        Intrinsics.checkNotNullParameter(newFilter, "filter");
        Intrinsics.checkNotNullParameter(newBatches, "batches");
        Intrinsics.checkNotNullParameter(newPendingDelete, "pendingDelete");
        Intrinsics.checkNotNullParameter(newMedia, "media");
        Intrinsics.checkNotNullParameter(newUpdate, "update");
        Intrinsics.checkNotNullParameter(newUpdateToken, "updateToken");
        return new WorkbenchState(newItems, newSelection, newFilter, newGroupByDate, newGroupByBatch, newBatches,
                newRunning, newNotice, newSheetOpen, newDetailId, newDetail, newDetailLoading, newPreview,
                newPendingDelete, newMediaPickerOpen, newMedia, newUpdateSheetOpen, newUpdate, newUpdateToken,
                newLoaded, newRenameOpen);
    }

    /**
     * Same as copy$default: each mask bit keeps the current state's value for that field.
     * pendingDelete, when used, must be a Set.
     */
    public static WorkbenchState copy(WorkbenchState state, List items, Set selection, ItemFilter filter,
            boolean groupByDate, boolean groupByBatch, Map batches, DownloadProgress running, Notice notice,
            boolean sheetOpen, Long detailId, FileDetail detail, boolean detailLoading, Bitmap preview,
            Object pendingDelete, boolean mediaPickerOpen, MediaState media, boolean updateSheetOpen,
            DownloadState update, String updateToken, boolean loaded, boolean renameOpen, int mask) {
        // The cast to Set runs before copy$default whatever the mask, so a non-null argument that
        // is not a Set throws ClassCastException even when bit 0x2000 keeps the current value;
        // null passes the cast.
        return copy$default(state, items, selection, filter, groupByDate, groupByBatch, batches, running, notice,
                sheetOpen, detailId, detail, detailLoading, preview, (Set) pendingDelete, mediaPickerOpen, media,
                updateSheetOpen, update, updateToken, loaded, renameOpen, mask);
    }

    public final Set getSelectedIds() {
        // Returns the state's own Set instance, not a copy.
        return selection;
    }

    /** Same as selectedItems. */
    public final ArrayList selectedFiles() {
        return selectedItems();
    }

    /**
     * Returns false when no item passes the filter, otherwise true only if every visible item's id
     * is in selection. Visible ids 1 and 2 with selection {1, 2, 5} give true; selection {1} gives
     * false. Selected ids hidden by the filter do not matter.
     */
    public final boolean allVisibleSelected() {
        if (!visibleItems().isEmpty()) {
            ArrayList list = visibleItems();
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                Long id;
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }
                    id = ((WorkItem) iterator.next()).id;
                } while (selection.contains(id));
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean isRunning() {
        return running != null;
    }

    /**
     * Keeps the order of items; selected ids with no matching item are ignored, and an item listed
     * twice is included twice.
     */
    public final ArrayList selectedItems() {
        ArrayList list = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Long id = ((WorkItem) item).id;
            if (selection.contains(id)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds a new list on each call by running filter.predicate on every item's kind, keeping the
     * items' order.
     */
    public final ArrayList visibleItems() {
        ArrayList list = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            WorkItem workItem = (WorkItem) item;
            if ((Boolean) filter.predicate.invoke(workItem.kind)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkbenchState)) {
            return false;
        }
        WorkbenchState state = (WorkbenchState) other;
        if (!Intrinsics.areEqual(items, state.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(selection, state.selection)) {
            return false;
        }
        if (filter != state.filter) {
            return false;
        }
        if (groupByDate != state.groupByDate) {
            return false;
        }
        if (groupByBatch != state.groupByBatch) {
            return false;
        }
        if (!Intrinsics.areEqual(batches, state.batches)) {
            return false;
        }
        if (!Intrinsics.areEqual(running, state.running)) {
            return false;
        }
        if (!Intrinsics.areEqual(notice, state.notice)) {
            return false;
        }
        if (sheetOpen != state.sheetOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(detailId, state.detailId)) {
            return false;
        }
        if (!Intrinsics.areEqual(detail, state.detail)) {
            return false;
        }
        if (detailLoading != state.detailLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(preview, state.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingDelete, state.pendingDelete)) {
            return false;
        }
        if (mediaPickerOpen != state.mediaPickerOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(media, state.media)) {
            return false;
        }
        if (updateSheetOpen != state.updateSheetOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(update, state.update)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateToken, state.updateToken)) {
            return false;
        }
        if (loaded != state.loaded) {
            return false;
        }
        return renameOpen == state.renameOpen;
    }

    @Override
    public final int hashCode() {
        int itemsHash = items.hashCode() * 31;
        int selectionHash = (selection.hashCode() + itemsHash) * 31;
        int groupingHash = ComposerHelper.hashBoolean(
                ComposerHelper.hashBoolean((filter.hashCode() + selectionHash) * 31, 31, groupByDate), 31,
                groupByBatch);
        int batchesHash = (batches.hashCode() + groupingHash) * 31;
        DownloadProgress running = this.running;
        int runningHash = (batchesHash + (running == null ? 0 : running.hashCode())) * 31;
        Notice notice = this.notice;
        int sheetHash = ComposerHelper.hashBoolean((runningHash + (notice == null ? 0 : notice.hashCode())) * 31, 31,
                sheetOpen);
        Long detailId = this.detailId;
        int detailIdHash = (sheetHash + (detailId == null ? 0 : detailId.hashCode())) * 31;
        FileDetail detail = this.detail;
        int detailHash = ComposerHelper.hashBoolean((detailIdHash + (detail == null ? 0 : detail.hashCode())) * 31,
                31, detailLoading);
        Bitmap preview = this.preview;
        int previewHash = (detailHash + (preview != null ? preview.hashCode() : 0)) * 31;
        int pendingHash = ComposerHelper.hashBoolean((pendingDelete.hashCode() + previewHash) * 31, 31,
                mediaPickerOpen);
        int mediaHash = ComposerHelper.hashBoolean((media.hashCode() + pendingHash) * 31, 31, updateSheetOpen);
        int updateHash = ComposerHelper.hashBoolean(
                ComposerHelper.hashString((update.hashCode() + mediaHash) * 31, 31, updateToken), 31, loaded);
        // renameOpen is added last, without a further multiply by 31.
        return Boolean.hashCode(renameOpen) + updateHash;
    }

    @Override
    public final String toString() {
        return "WorkbenchState(items=" + items + ", selection=" + selection + ", filter=" + filter + ", groupByDate="
                + groupByDate + ", groupByBatch=" + groupByBatch + ", batches=" + batches + ", running=" + running
                + ", notice=" + notice + ", sheetOpen=" + sheetOpen + ", detailId=" + detailId + ", detail=" + detail
                + ", detailLoading=" + detailLoading + ", preview=" + preview + ", pendingDelete=" + pendingDelete
                + ", mediaPickerOpen=" + mediaPickerOpen + ", media=" + media + ", updateSheetOpen=" + updateSheetOpen
                + ", update=" + update + ", updateToken=" + updateToken + ", loaded=" + loaded + ", renameOpen="
                + renameOpen + ")";
    }
}
