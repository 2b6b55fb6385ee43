/*
 * Tests, through Screen, that tapping a row toggles its checkbox and the count on the convert
 * button, that 全选 selects only the rows the current filter shows, and that a long press opens a
 * detail sheet whose buttons act on that row. The box helper finds a row's checkbox by climbing
 * from the row's label to the first ancestor that holds exactly one CheckBox.
 */
package com.fileforge.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Selecting rows (tap, 全选 / 取消选择) and the detail sheet a long press opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    /** The checkbox in the row that shows name. */
    private static CheckBox box(Screen s, String name) {
        // Climbs from the labelled view through its parents, and the first ViewGroup holding
        // exactly one CheckBox counts as the row; higher ancestors such as the list hold several
        // boxes and are passed over. If no ancestor qualifies, the loop ends at the root and the
        // test fails.
        for (View v = s.get(name); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ViewGroup) {
                List<View> boxes = new java.util.ArrayList<>();
                collect((ViewGroup) v, boxes);
                if (boxes.size() == 1) {
                    return (CheckBox) boxes.get(0);
                }
            }
        }
        throw new AssertionError("no checkbox for " + name);
    }

    /**
     * Depth-first, it does not look inside a CheckBox, and unlike Screen.all it ignores
     * visibility.
     */
    private static void collect(ViewGroup group, List<View> boxes) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckBox) {
                boxes.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, boxes);
            }
        }
    }

    @Test
    public void tapTogglesARowAndSelectAllTakesTheVisibleRows() throws Exception {
        Screen s = Screen.start();
        s.click("加 PDF");
        s.answer(s.nextPicker(), s.file("report.pdf", WorkbenchTest.pdf()));
        s.waitFor("report.pdf");
        s.add("tiny.bin", "x");
        // Files that were just added start out selected, so both rows count.
        assertTrue(s.shows("转换 · 已选 2"));

        s.click("tiny.bin");
        assertFalse(box(s, "tiny.bin").isChecked());
        assertTrue(box(s, "report.pdf").isChecked());
        assertTrue(s.shows("转换 · 已选 1"));
        s.click("tiny.bin");
        assertTrue(box(s, "tiny.bin").isChecked());

        s.click("取消选择");
        assertFalse(box(s, "tiny.bin").isChecked() || box(s, "report.pdf").isChecked());
        // With nothing selected, the convert button reads 先选文件 and is disabled.
        assertFalse(s.get("先选文件").isEnabled());

        // 全选 takes only what the filter shows
        s.click("其他");
        s.click("全选");
        // Back on 全部, both rows show again, so the check below sees that report.pdf really stayed
        // unselected.
        s.click("全部");
        assertTrue(box(s, "tiny.bin").isChecked());
        assertFalse(box(s, "report.pdf").isChecked());
        assertTrue(s.shows("转换 · 已选 1"));
    }

    @Test
    public void longPressOpensTheDetailSheet() {
        Screen s = Screen.start();
        s.add("notes.txt", "hi");

        s.longClick("notes.txt");
        s.waitFor("位置");
        // 2 B is the two UTF-8 bytes of "hi", and the location lies under the app's
        // files/workbench folder.
        assertTrue(s.shows("/files/workbench/"));
        assertTrue(s.shows("2 B · 加入于"));

        // the sheet's select button follows the row's selection both ways
        s.click("取消选中");
        assertFalse(box(s, "notes.txt").isChecked());
        s.click("选中它");
        assertTrue(box(s, "notes.txt").isChecked());
    }

    @Test
    public void openWithoutAViewerFallsBackToSharing() {
        Screen s = Screen.start();
        s.add("notes.txt", "hi");
        s.longClick("notes.txt");
        s.waitFor("位置");

        // Robolectric registers no app that can view the file, so the app must fall back to a
        // chooser that wraps ACTION_SEND, with the file as EXTRA_STREAM.
        s.click("打开");
        s.waitFor("没有能直接打开它的应用，改用分享");
        Intent chooser = s.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("notes.txt"));
    }
}
