/*
 * Starts MainActivity through Screen for each case and checks the workbench as a user sees it. It
 * covers the empty state and the pickers' intents, the rows and totals after files come in through
 * a picker, a share intent or the clipboard, the filter chips, and the two groupings that exclude
 * each other. pdf() builds a real one-page PDF with PdfBox, and SelectionTest reuses it.
 */
package com.fileforge.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import org.robolectric.RuntimeEnvironment;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workbench screen: start, adding files (picker, PDF picker, share-in, clipboard), filters, grouping. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    public void startShowsTheEmptyWorkbenchAndAddFilesOpensThePicker() {
        Screen s = Screen.start();
        assertTrue(s.shows("文件工坊"));
        assertTrue(s.shows("EPUB、Word、PDF、视频…什么都能进这一个口"));
        assertNotNull(s.find("从相册选图片、视频"));
        assertNotNull(s.find("加 PDF"));
        // With no files on the workbench, the clear button is disabled.
        assertFalse(s.get("清空工作台").isEnabled());

        s.click("添加文件（EPUB、Word、视频…都行）");
        Intent picker = s.nextPicker();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertArrayEquals(new String[] {"*/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    @Test
    public void pickedFilesBecomeSelectedRows() {
        Screen s = Screen.start();
        s.click("添加文件（EPUB、Word、视频…都行）");
        Uri first = s.file("notes.txt", "hi");
        Uri second = s.file("todo.md", "ok");
        // A multiple pick comes back as ClipData, one item per uri, instead of through setData.
        ClipData clip = ClipData.newRawUri(null, first);
        clip.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(clip);
        s.answer(s.nextPicker(), picked);
        s.waitFor("notes.txt").waitFor("todo.md");

        // 4 B is "hi" plus "ok", two UTF-8 bytes each.
        assertTrue(s.shows("2 个文件 · 4 B"));
        assertFalse(s.shows("什么都能进这一个口"));
        // what was just added is selected, ready to convert
        assertEquals(2, s.all(v -> v instanceof CheckBox && ((CheckBox) v).isChecked()).size());
        assertTrue(s.shows("转换 · 已选 2"));
    }

    @Test
    public void pdfPickerAsksForPdfsAndAddsThem() throws Exception {
        Screen s = Screen.start();
        s.click("加 PDF");
        Intent picker = s.nextPicker();
        assertArrayEquals(new String[] {"application/pdf"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

        s.answer(picker, s.file("report.pdf", pdf()));
        s.waitFor("report.pdf");
        // The row names the kind it detected from the file's bytes.
        assertTrue(s.shows("PDF · "));
    }

    @Test
    public void sharedTextAndFilesJoinTheWorkbench() {
        Screen s = Screen.start(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "买牛奶\n买面包").putExtra(Intent.EXTRA_SUBJECT, "购物清单"));
        s.waitFor("购物清单.txt").waitFor("分享的文字已进工作台：购物清单.txt");

        // a file shared while the app is open comes in through onNewIntent
        Uri stream = s.file("photo.bin", "abc");
        // newIntent hands the intent to the activity that is already running instead of starting a
        // new one.
        s.controller.newIntent(new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, stream));
        s.waitFor("photo.bin");
        // Two files: the shared text and photo.bin.
        assertTrue(s.shows("2 个文件"));
    }

    @Test
    public void clipboardTextIsImportedOnceOnResume() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "会议纪要：周五交稿"));
        Screen s = Screen.start();
        s.waitFor("分享文本.txt");

        // the same clip again is not imported a second time; a new one is
        s.controller.pause().resume();
        // Gives any background import about 1 s to run; still seeing one file shows that the same
        // clip was not added twice.
        s.settle(1000);
        assertTrue(s.shows("1 个文件"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "另一段文字"));
        s.controller.pause().resume();
        // A different clip is imported on the next resume.
        s.waitFor("2 个文件");
    }

    @Test
    public void filterChipsShowOneCategory() throws Exception {
        Screen s = Screen.start();
        s.click("加 PDF");
        s.answer(s.nextPicker(), s.file("report.pdf", pdf()));
        s.waitFor("report.pdf");
        // under 12 bytes the kind is unknown: 其他
        s.add("tiny.bin", "x");

        s.click("文档");
        // The tapped chip is marked selected while it filters.
        assertTrue(s.get("文档").isSelected());
        assertTrue(s.shows("report.pdf"));
        assertFalse(s.shows("tiny.bin"));

        s.click("其他");
        assertFalse(s.shows("report.pdf"));
        assertTrue(s.shows("tiny.bin"));

        s.click("全部");
        assertTrue(s.shows("report.pdf") && s.shows("tiny.bin"));
    }

    @Test
    public void groupingByDateOrByBatch() {
        Screen s = Screen.start();
        s.add("a.txt", "a");
        s.add("b.txt", "b");

        s.click("按日期");
        // Both files were added today, so one date group holds both.
        assertTrue(s.shows("今天 · 2 个"));

        s.click("按批次");
        assertTrue(s.get("按批次").isSelected());
        assertFalse("the two groupings exclude each other", s.get("按日期").isSelected());
        assertFalse(s.shows("今天 · 2 个"));
        // Each add is its own batch, so there are two headers of one file each.
        assertEquals(2, s.all(v -> Screen.label(v).equals("添加文件 · 1 个")).size());

        // Tapping 按批次 again turns grouping off, and the batch headers go away.
        s.click("按批次");
        assertFalse(s.shows("添加文件 · 1 个"));
    }

    /**
     * Saves a one-page document into memory; try-with-resources closes both the document and the
     * stream.
     */
    static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            document.addPage(new PDPage());
            document.save(out);
            return out.toByteArray();
        }
    }
}
