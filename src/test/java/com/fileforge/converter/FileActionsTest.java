/*
 * Checks what the top bar and its overflow menu do with the workbench files. Each test starts a
 * fresh Screen, adds files and sets the selection by clicking items, then triggers an action and
 * asserts on the started intents, the media store or the file system. Files added through
 * Screen.add start out selected, so clicking one deselects it, and the tests rely on that toggle.
 * Folder is a minimal document provider under test.folder that answers createDocument and openFile
 * against a temporary directory, so export writes real files the test reads back. Its static dir
 * must be set before export runs.
 */
package com.fileforge.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the top bar and its 更多 menu do with the files: share, delete, save, export, rename. */
@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {

    @Test
    public void shareSendsTheSelectedFiles() {
        Screen s = Screen.start();
        s.add("a.txt", "a");
        s.add("b.txt", "b");

        // Both added files are selected, so the label counts 2 and the chooser wraps
        // ACTION_SEND_MULTIPLE carrying one stream per file.
        s.click("分享选中的 2 个");
        Intent chooser = s.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // The read-grant flag lets the receiving app open the content uris it is sent.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        s.click("取消选择");
        // With the selection cleared, the share action is disabled and its label becomes a prompt
        // to select first.
        assertFalse(s.get("先选中要分享的文件").isEnabled());
    }

    @Test
    public void deleteSelectedThenClearTheWorkbench() {
        Screen s = Screen.start();
        s.add("a.txt", "a");
        s.add("b.txt", "b");
        s.click("a.txt"); // only b stays selected

        // The confirmation is dismissed twice, once by its cancel button and once by back, and
        // b.txt must survive both before the real delete.
        s.click("删除选中的 1 个");
        s.waitFor("删除选中的 1 个？");
        s.click("取消");
        s.waitGone("删除选中的 1 个？");
        assertTrue(s.shows("b.txt"));
        s.click("删除选中的 1 个").waitFor("删除选中的 1 个？");
        s.back().waitGone("删除选中的 1 个？");

        s.click("删除选中的 1 个");
        s.click("删除");
        s.waitGone("b.txt");
        assertTrue(s.shows("a.txt"));
        // A remaining count of 1 confirms that only the selected file was removed.
        assertTrue(s.shows("1 个文件"));

        // nothing selected: the trash empties the whole workbench
        s.click("清空工作台");
        s.waitFor("清空工作台（1 个文件）？");
        s.click("全部删除");
        // The empty-state text appears once the workbench holds no files.
        s.waitFor("什么都能进这一个口");
        assertFalse(s.shows("a.txt"));
    }

    @Test
    public void saveToPhoneCopiesTheSelection() throws Exception {
        Screen s = Screen.start();
        // A valid PDF from WorkbenchTest, added through the PDF picker so it arrives as a PDF
        // item.
        byte[] pdf = WorkbenchTest.pdf();
        s.click("加 PDF");
        s.answer(s.nextPicker(), s.file("report.pdf", pdf));
        s.waitFor("report.pdf");
        s.add("tiny.bin", "x");
        s.click("tiny.bin"); // only the PDF stays selected

        s.click("更多").click("存到手机");
        // The message counts 1 because only the selection is saved.
        s.waitFor("已存到 文件工坊，共 1 个");
        ContentResolver resolver = s.activity.getContentResolver();
        // Reads the Downloads rows back: there must be exactly one, with the original display
        // name, a relative path under Download/文件工坊, and identical bytes.
        try (Cursor saved = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[] {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH},
                null, null, null)) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertEquals("report.pdf", saved.getString(1));
            assertTrue(saved.getString(2).startsWith(Environment.DIRECTORY_DOWNLOADS + "/文件工坊"));
            try (InputStream in = resolver.openInputStream(
                    ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.getLong(0)))) {
                assertArrayEquals(pdf, in.readAllBytes());
            }
        }
    }

    @Test
    public void exportToFolderWritesIntoThePickedTree() throws Exception {
        // Folder.dir is static and must point at a fresh directory before the provider is set up
        // and the export writes into it.
        Folder.dir = Files.createTempDirectory("picked-folder").toFile();
        Robolectric.setupContentProvider(Folder.class, Folder.AUTHORITY);
        Screen s = Screen.start();
        s.add("a.txt", "alpha");
        s.add("b.txt", "beta");
        s.click("取消选择"); // no selection: everything goes

        s.click("更多").click("导出到文件夹");
        Intent picker = s.nextPicker();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Answers the picker with a tree whose document id is root; Folder ignores the tree and
        // creates documents by display name.
        s.answer(picker, DocumentsContract.buildTreeDocumentUri(Folder.AUTHORITY, "root"));
        s.waitFor("已导出 2 个文件");
        // Each exported file lands in dir under its own name with its original contents.
        assertEquals("alpha", Files.readString(new File(Folder.dir, "a.txt").toPath()));
        assertEquals("beta", Files.readString(new File(Folder.dir, "b.txt").toPath()));
    }

    @Test
    public void batchRenameNumbersTheSelection() {
        Screen s = Screen.start();
        s.add("a.txt", "a");
        s.add("b.md", "b");

        s.click("更多").click("批量重命名");
        s.waitFor("把选中的 2 个按「前缀 + 序号」改名");
        // Prefix 会议, start 9 and padding 2: the first listed item, b.md, becomes 会议09.md and a.txt
        // becomes 会议10.txt.
        s.type("前缀", "会议");
        s.type("起始序号", "9");
        s.type("序号补零到几位", "2");
        s.click("改名");
        s.waitFor("改好 2 个名字");
        // numbered in list order (newest first), zero-padded, extensions kept
        assertTrue(s.shows("会议09.md"));
        assertTrue(s.shows("会议10.txt"));
        assertFalse(s.shows("a.txt"));
    }

    /** A document provider standing for the folder the user picks: documents are files in dir. */
    public static final class Folder extends ContentProvider {
        static final String AUTHORITY = "test.folder";
        static File dir;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only createDocument is answered; any other call gets null.
            if (!"android:createDocument".equals(method)) {
                return null;
            }
            Bundle out = new Bundle();
            // The new document's id is its display name, so openFile later maps it to a file of
            // that name inside dir.
            out.putParcelable("uri", DocumentsContract.buildDocumentUri(AUTHORITY, extras.getString("_display_name")));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file named by the document id in the requested mode;
            // ParcelFileDescriptor.parseMode turns a mode string such as "w" into open flags.
            return ParcelFileDescriptor.open(new File(dir, DocumentsContract.getDocumentId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            // Nothing to set up here, because the test assigns dir before registering the
            // provider.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
