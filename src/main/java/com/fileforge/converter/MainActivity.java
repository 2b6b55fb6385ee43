/*
 * Sets up the app's only screen. On create it prepares PDFBox and the view model, registers four
 * result launchers, and composes the workbench around them. Uris from both document pickers and
 * from shared intents all pass through addFiles, which drops null or empty lists before importing.
 * Shares are read on first creation and from each intent delivered to the running instance, and
 * every resume calls the view model's onAction.
 */
package com.fileforge.converter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.backpress.ActionRunnable;
import app.files.ui.AppViewModel;
import app.files.ui.FileDateFormatter;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The one screen. Holds the view model, the system pickers (files, PDFs, an export folder) and the
 * media-permission request, takes in what other apps share, and shows the workbench.
 */
public final class MainActivity extends ComponentActivity {
    /** From this many files on, the list is long enough to want a fast-scroll thumb. */
    public static final int FAST_SCROLL_THRESHOLD = 40;

    private AppViewModel viewModel;
    public ActivityResultLauncher filePicker;
    public ActivityResultLauncher pdfPicker;
    public ActivityResultLauncher folderPicker;
    public ActivityResultLauncher permissionLauncher;

    public final AppViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PDFBox resources are loaded first, before the view model and the composed content exist.
        PDFBoxResourceLoader.init(this);
        viewModel = new AppViewModel(getApplication());
        // Both pickers use the same multi-document contract and end in addFiles; a cancelled
        // picker gives an empty list, which addFiles drops.
        filePicker = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), uris -> addFiles((List) uris));
        pdfPicker = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), uris -> addFiles((List) uris));
        // The tree contract gives null when no folder is chosen, so an export only starts with a
        // real folder.
        folderPicker = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), tree -> {
            if (tree != null) {
                viewModel.exportToFolder((Uri) tree);
            }
        });
        // Any media permission granted (full or the Android 14 partial one) opens the album picker.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
            // The result maps each requested permission to whether it was granted, so one true
            // value is enough.
            if (((Map) granted).containsValue(Boolean.TRUE)) {
                viewModel.q();
            } else {
                viewModel.showMessage("没有相册权限，可以改用「添加文件」");
            }
        });
        i2.a_2 onAlbum = new ActionRunnable(0, this, MainActivity.class, "openAlbum", "openAlbum()V", 0, 4);
        AppViewModel model = viewModel;
        ComponentActivityKt.setContent(this, (i2.e_2) (composer, changed) -> {
            FileDateFormatter.renderBookList(model, new PickerAction(this, 0), onAlbum, new PickerAction(this, 1),
                    new PickerAction(this, 2), new PickerAction(this, 3), (L.p_2) composer, 0);
            return U1.o_2.a;
        });
        // A saved state means the activity is being recreated, and skipping it here keeps the
        // launching share from being imported a second time.
        if (savedInstanceState == null) {
            receive(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running instance is read here.
        receive(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again each time the screen returns, for example from a
        // picker.
        viewModel.onAction();
    }

    private void addFiles(List uris) {
        // Covers a cancelled picker and a multiple-share with no stream list.
        if (uris != null && !uris.isEmpty()) {
            viewModel.importFiles(uris);
        }
    }

    /** Files or text shared from another app join the workbench. */
    private void receive(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // For a single share, an attached stream wins; text is used only when there is no stream,
        // and the subject may be null.
        if (Intent.ACTION_SEND.equals(action)) {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) {
                addFiles(List.of(stream));
            } else if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
                viewModel.shareText(intent.getStringExtra(Intent.EXTRA_TEXT), intent.getStringExtra(Intent.EXTRA_SUBJECT));
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            // This can be null when the extra is missing; addFiles ignores that.
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            addFiles(streams);
        }
    }
}
