package com.fileforge.converter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: builds MainActivity, waits until the workbench has loaded, prints the screen as
 * indented text (one view a line: its kind and text), then taps the first add-files action.
 * Run with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Screen s = Screen.start();
        System.out.print(s.dump());
        s.click("添加文件");
        Intent started = s.nextPicker();
        System.out.println("tap \"添加文件\" -> " + started);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.getAction());
    }
}
