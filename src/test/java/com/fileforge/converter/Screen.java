package com.fileforge.converter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives MainActivity's rendered Views in tests: starts it, waits for the workbench, finds views by
 * their text, clicks, long-clicks, types, waits for background work and answers the system pickers.
 */
final class Screen {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final View root;

    private Screen(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.root = activity.findViewById(android.R.id.content);
    }

    /** Starts the app and waits until the workbench has been read. */
    static Screen start() {
        return start(null);
    }

    /** Starts the app with intent (null: the launcher's) and waits until the workbench has been read. */
    static Screen start(Intent intent) {
        Screen screen = new Screen((intent == null ? Robolectric.buildActivity(MainActivity.class)
                : Robolectric.buildActivity(MainActivity.class, intent)).setup());
        screen.until("the workbench loads", () -> !screen.dump().isEmpty() && !screen.shows("正在读取工作台"));
        return screen;
    }

    // ---- waiting

    /** Runs what is due on the main looper. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, with short sleeps for work on other threads, until condition holds (at most ~10 s). */
    Screen until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return this;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting until " + what + "; screen:\n" + dump());
        return this;
    }

    /** Idles for about millis, for background work that should leave no trace to have had its chance. */
    Screen settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        idle();
        return this;
    }

    /** Waits until some visible view shows text (contains it). */
    Screen waitFor(String text) {
        return until("\"" + text + "\" shows", () -> shows(text));
    }

    /** Waits until no visible view shows text. */
    Screen waitGone(String text) {
        return until("\"" + text + "\" goes", () -> !shows(text));
    }

    // ---- finding

    /** True when a visible view's text or description contains text. */
    boolean shows(String text) {
        return find(v -> label(v).contains(text)) != null;
    }

    /**
     * The last visible view (dialogs and sheets come after the screen) whose text or description is
     * prefix, else the last one that starts with it, or null.
     */
    View find(String prefix) {
        List<View> exact = all(v -> label(v).equals(prefix));
        if (!exact.isEmpty()) {
            return exact.get(exact.size() - 1);
        }
        List<View> starting = all(v -> label(v).startsWith(prefix));
        return starting.isEmpty() ? null : starting.get(starting.size() - 1);
    }

    /** Like find, but the test fails when there is no such view. */
    View get(String prefix) {
        View view = find(prefix);
        if (view == null) {
            fail("no view \"" + prefix + "…\"; screen:\n" + dump());
        }
        return view;
    }

    View find(Predicate<View> match) {
        List<View> all = all(match);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every visible view that matches, in screen order. */
    List<View> all(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        return found;
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, found);
            }
        }
    }

    /** A view's text, else its content description, else "". */
    static String label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null) {
            return ((EditText) view).getHint().toString();
        }
        return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
    }

    /** The nearest ancestor of view (or view itself) that responds to clicks or long clicks. */
    static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners() || v.isLongClickable()) {
                return v;
            }
        }
        return view;
    }

    // ---- acting

    /** Clicks the view starting with prefix (or its clickable ancestor) and idles. */
    Screen click(String prefix) {
        View view = clickable(get(prefix));
        if (!view.isEnabled()) {
            fail("\"" + prefix + "\" is disabled; screen:\n" + dump());
        }
        view.performClick();
        idle();
        return this;
    }

    /** Long-clicks the view starting with prefix (or its clickable ancestor) and idles. */
    Screen longClick(String prefix) {
        clickable(get(prefix)).performLongClick();
        idle();
        return this;
    }

    /** Types value into the text field whose hint (label) starts with prefix. */
    Screen type(String prefix, String value) {
        View field = find(v -> v instanceof EditText && ((EditText) v).getHint() != null
                && ((EditText) v).getHint().toString().startsWith(prefix));
        assertNotNull("no field \"" + prefix + "\"; screen:\n" + dump(), field);
        ((EditText) field).setText(value);
        idle();
        return this;
    }

    // ---- other activities

    ShadowActivity shadow() {
        return shadowOf(activity);
    }

    /** The intent the last action started for a result (a picker); the test fails without one. */
    Intent nextPicker() {
        idle();
        ShadowActivity.IntentForResult started = shadow().getNextStartedActivityForResult();
        assertNotNull("no picker was started", started);
        return started.intent;
    }

    /** Answers the picker started by picker with RESULT_OK and data, as the system would, and idles. */
    Screen answer(Intent picker, Intent data) {
        shadow().receiveResult(picker, Activity.RESULT_OK, data);
        idle();
        return this;
    }

    /** Answers picker with one document uri. */
    Screen answer(Intent picker, Uri uri) {
        return answer(picker, new Intent().setData(uri));
    }

    /** Adds a file through the add-files action and the picker, and waits for its row. */
    Screen add(String name, String text) {
        return add(name, text.getBytes(StandardCharsets.UTF_8));
    }

    Screen add(String name, byte[] bytes) {
        click("添加文件");
        answer(nextPicker(), file(name, bytes));
        return waitFor(name);
    }

    /** Presses the back key and idles; the activity must still be running afterwards. */
    Screen back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        if (activity.isFinishing()) {
            fail("back finished the activity; screen:\n" + dump());
        }
        return this;
    }

    /** The next plain activity started (a share sheet, settings), or null. */
    Intent nextStarted() {
        idle();
        return shadow().getNextStartedActivity();
    }

    /** A file of the given text in the app's cache folder, as a file:// uri a picker could return. */
    Uri file(String name, String text) {
        return file(name, text.getBytes(StandardCharsets.UTF_8));
    }

    Uri file(String name, byte[] bytes) {
        File dir = new File(activity.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    // ---- looking

    /** The visible screen as indented text, one view a line: its kind, text, and state. */
    String dump() {
        StringBuilder out = new StringBuilder();
        print(root, 0, out);
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        String label = label(view);
        if (!label.isEmpty()) {
            out.append(" \"").append(label).append('"');
        }
        if (view instanceof CompoundButton) {
            out.append(((CompoundButton) view).isChecked() ? " (on)" : " (off)");
        }
        if (view.isSelected()) {
            out.append(" (selected)");
        }
        if (!view.isEnabled()) {
            out.append(" (disabled)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
