/*
 * Drives the main screen through the Screen helper under Robolectric to check four things: adding
 * an image from the media store, the long-press detail sheet's copy, share and process-this-file
 * actions, the facts the sheet reads out of a PDF, and the GIF preview. Each test starts a fresh
 * Screen. It seeds input either through the screen's own add path or by writing files and an
 * index.json straight into the app's workbench directory, then clicks labels and waits for texts.
 * The album test needs the order permission request, result callback, then picker. The GIF test
 * needs the index written before Screen.start loads the workbench.
 */
package com.fileforge.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.download.WorkItem;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Adding from the album, the detail sheet's actions and facts and its animated preview. */
@RunWith(RobolectricTestRunner.class)
public class DetailAndAlbumTest {

    @Test
    public void albumAsksForMediaAccessThenAddsThePickedImage() throws Exception {
        // Five bytes, so the workbench summary after adding reads 5 B, and the copied file can be
        // compared byte for byte at the end.
        byte[] bytes = {1, 2, 3, 4, 5};
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "cat.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // Inserts one row into Robolectric's media store so the album picker has an image to list;
        // its bytes are then written through the returned uri.
        Uri image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(image)) {
            out.write(bytes);
        }
        // Robolectric's media store keeps no media type on insert; the real one sets it from the mime type
        ContentValues type = new ContentValues();
        // Type and size go in one update, so the row carries what the real store would hold for a
        // five-byte PNG.
        type.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        type.put(MediaStore.MediaColumns.SIZE, bytes.length);
        resolver.update(image, type, null, null);

        Screen s = Screen.start();
        // refused: no picker, a hint instead
        s.click("从相册选图片、视频");
        // The tap must raise a runtime permission request before any picker opens; the test
        // delivers the answer itself by calling onRequestPermissionsResult with the same request
        // code and permission names.
        ShadowActivity.PermissionsRequest asked = s.shadow().getLastRequestedPermission();
        assertNotNull("no permission request", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.READ_MEDIA_IMAGES"));
        // Every requested permission is marked denied, one result per name.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        s.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        s.waitFor("没有相册权限，可以改用「添加文件」");
        // After a denial no picker is open, so its confirm button must be absent.
        assertFalse(s.shows("加入工作台"));

        // granted: the picker lists the library's image
        s.click("从相册选图片、视频");
        asked = s.shadow().getLastRequestedPermission();
        // Granting on the shadow as well as passing GRANTED results keeps later permission checks
        // in line with the callback.
        s.shadow().grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        s.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        s.waitFor("cat.png");
        // With nothing ticked yet, the confirm button stays disabled.
        assertFalse(s.get("加入工作台").isEnabled());
        // Backing out and reopening checks that the picker comes back and still lists the image
        // once permission is held.
        s.back().waitGone("加入工作台");
        s.click("从相册选图片、视频").waitFor("cat.png");

        s.click("cat.png");
        s.click("加入工作台");
        // The summary counts one file of 5 B, and the picker has closed after adding.
        s.waitFor("1 个文件 · 5 B");
        assertFalse(s.shows("加入工作台"));
        // Reads the first item straight from the view model state to confirm its name and that the
        // bytes were copied into the item's own file.
        WorkItem added = (WorkItem) s.activity.getViewModel().state.getValue().items.get(0);
        assertEquals("cat.png", added.name);
        assertArrayEquals(bytes, Files.readAllBytes(added.file.toPath()));
    }

    @Test
    public void detailSheetCopiesSharesAndProcessesJustThatFile() {
        Screen s = Screen.start();
        // Added files start out selected, as the convert button's count of 2 on the next line
        // shows.
        s.add("a.txt", "a");
        s.add("notes.txt", "hi");
        assertTrue(s.shows("转换 · 已选 2"));
        s.longClick("notes.txt");
        s.waitFor("位置");
        // The location row is found by a text containing a slash; it must sit under
        // files/workbench and end with the file name.
        String path = ((TextView) s.get("/")).getText().toString();
        assertTrue(path, path.contains("/files/workbench/") && path.endsWith("/notes.txt"));

        s.click("复制");
        ClipData clip = s.activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The clipboard holds exactly the path the sheet shows.
        assertEquals(path, clip.getItemAt(0).getText().toString());
        assertTrue(s.shows("已复制"));
        s.back().waitGone("位置");
        // Closing the sheet must leave the list and the two-file selection untouched.
        assertTrue(s.shows("a.txt") && s.shows("转换 · 已选 2"));
        s.longClick("notes.txt").waitFor("位置");

        s.click("分享");
        // Sharing from the sheet sends one stream through a chooser wrapping ACTION_SEND, unlike
        // the multi-file share in the top bar.
        Intent chooser = s.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith("notes.txt"));

        // the convert sheet opens for this one file alone
        s.click("就处理这个文件");
        // The convert sheet is scoped to this file, and the selection itself narrows to it: the
        // count stays 1 after the sheet is closed.
        s.waitFor("对 1 个文件做什么");
        assertTrue(s.shows("转换 · 已选 1"));
        assertFalse(s.shows("位置"));
        s.back().waitGone("对 1 个文件做什么");
        assertTrue(s.shows("a.txt") && s.shows("转换 · 已选 1"));
    }

    @Test
    public void pdfDetailShowsPagesSizeAndMetadataFromTheFile() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            // The first page is 842 × 595 points, wider than tall, so the sheet should report
            // landscape; the second page uses PDPage's default size and only adds to the page
            // count of 2.
            document.addPage(new PDPage(new PDRectangle(842, 595)));
            document.addPage(new PDPage());
            document.getDocumentInformation().setTitle("季度报告");
            document.save(pdf);
        }
        Screen s = Screen.start();
        s.add("doc.pdf", pdf.toByteArray());
        s.longClick("doc.pdf");
        s.waitFor("页数");
        for (String[] fact : new String[][] {{"页数", "2"}, {"首页尺寸", "842 × 595 pt"}, {"方向", "横版"}, {"标题", "季度报告"}}) {
            // Each fact is a row whose label is found by its text and whose value is the second
            // child of the label's parent.
            assertEquals(fact[1], ((TextView) ((ViewGroup) s.get(fact[0]).getParent()).getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void gifPreviewShowsTheAnimationAndItsFrameCount() throws Exception {
        // seeded as a kind-Gif item: a picked file of 12 bytes or more is typed as a PDF (see report)
        File workbench = new File(RuntimeEnvironment.getApplication().getFilesDir(), "workbench");
        // Seeds the file and the index directly so the item carries kind Gif; the value 7 ties
        // together the directory, the path, the item id and its batch group.
        File dir = new File(workbench, "7");
        dir.mkdirs();
        Files.write(new File(dir, "anim.gif").toPath(), gif(3));
        // index.json must exist before Screen.start so that the workbench loads this item at
        // launch.
        Files.write(new File(workbench, "index.json").toPath(), new JSONObject()
                .put("items", new JSONArray().put(new JSONObject().put("id", 7).put("name", "anim.gif")
                        .put("path", "7/anim.gif").put("kind", "Gif").put("addedAt", 7).put("group", 7)))
                .put("batches", new JSONArray().put(new JSONObject().put("id", 7).put("title", "添加文件").put("addedAt", 7)))
                .toString().getBytes(StandardCharsets.UTF_8));

        Screen s = Screen.start();
        s.longClick("anim.gif");
        // The preview appears asynchronously, so the test polls until an ImageView labelled with
        // the file name shows up.
        s.until("the GIF preview decodes", () -> s.find(v -> v instanceof ImageView && "anim.gif".equals(Screen.label(v))) != null);
        View frame = s.find(v -> v instanceof ImageView && "anim.gif".equals(Screen.label(v)));
        assertNotNull(((ImageView) frame).getDrawable());
        // Exactly one TextView shares the preview's parent, and it shows the frame count 3 that
        // gif(3) built.
        List<View> beside = s.all(v -> v instanceof TextView && v.getParent() == frame.getParent());
        assertEquals(1, beside.size());
        assertEquals("3", ((TextView) beside.get(0)).getText().toString());
        // Matches the 2×2 size that gif() writes for every frame count.
        assertTrue(s.shows("2 × 2"));
    }

    /** A 2×2 GIF of the given number of one-pixel frames, 100 ms each. */
    private static byte[] gif(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(new byte[] {2, 0, 2, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
        // Each pass appends the same fixed blocks for one frame, so the frame count the preview
        // reports equals frames.
        for (int i = 0; i < frames; i++) {
            out.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0});
            out.writeBytes(new byte[] {0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 0x01, 0});
        }
        out.write(0x3B);
        return out.toByteArray();
    }
}
