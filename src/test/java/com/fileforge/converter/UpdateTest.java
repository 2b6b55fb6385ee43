/*
 * Runs the update sheet against a local ReleaseServer. Each test serves a release tag with the APK
 * bytes, commits the server's URL into the "update" preferences, then starts the app and opens 更多
 * → 检查更新. The @Before sets the installed versionName to 1.2.0, so v1.3.0 counts as newer and
 * v1.2.0 as current, and the @After closes the server. The tests cover a download that is kept in
 * cache/apk only when its SHA-256 matches, the install path through the unknown-sources
 * permission, and how a typed token is saved and sent.
 */
package com.fileforge.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import standin.release.ReleaseServer;

/**
 * 更多 → 检查更新 against the release-server stand-in, whose address goes into the app's
 * "update" preferences (WorkbenchRepository.RELEASE_URL) before the app starts. The installed
 * version is 1.2.0.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Built once for the class, so the bytes served and the bytes compared after download are the
     * same array.
     */
    private static final byte[] APK = apk();
    private final Context context = RuntimeEnvironment.getApplication();
    private ReleaseServer server;
    private Screen s;

    @Before
    public void installedVersion() {
        // The shadow edits the package info the app reads for its own version, so this must run
        // before any Screen starts.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.2.0";
    }

    @After
    public void stopServer() {
        // server stays null when a test fails before serve runs.
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void newerReleaseDownloadsVerifiedAndInstalls() throws Exception {
        serve("v1.3.0");
        openUpdateSheet();
        waitFor("发现新版本 v1.3.0");
        tap("下载到这台手机");
        waitFor("安装包下好了，点「安装」就走系统安装器");
        // listFiles gives null if the folder is missing; here the folder must exist and hold
        // exactly one .apk.
        File[] kept = new File(context.getCacheDir(), "apk").listFiles(f -> f.getName().endsWith(".apk"));
        assertEquals(1, kept.length);
        assertArrayEquals(APK, Files.readAllBytes(kept[0].toPath()));

        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // With the install permission refused, the app must open the unknown-sources settings page
        // instead of the installer.
        packages.setCanRequestPackageInstalls(false);
        tap("安装 1.3.0");
        waitFor("先允许「安装未知应用」，回来再点一次安装");
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", nextStarted().getAction());

        packages.setCanRequestPackageInstalls(true);
        tap("安装 1.3.0");
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data URI must read back, through the content resolver, exactly the
        // bytes that were served.
        try (InputStream in = context.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(APK, in.readAllBytes());
        }
    }

    @Test
    public void digestMismatchFailsTheDownloadAndKeepsNoFile() throws Exception {
        // The served digest is replaced by a fixed sha256 value, and the test expects the mismatch
        // message, no install button and no .apk left in the cache.
        serve("v1.3.0").digest = "sha256:" + "0".repeat(64);
        openUpdateSheet();
        waitFor("发现新版本 v1.3.0");
        tap("下载到这台手机");
        waitFor("下载失败：安装包的 SHA-256 与发布说明里的摘要对不上");
        assertNull(s.find("安装 "));
        File[] kept = new File(context.getCacheDir(), "apk").listFiles(f -> f.getName().endsWith(".apk"));
        // The apk folder may never have been created, so null passes as well as an empty folder.
        assertTrue(kept == null || kept.length == 0);
    }

    @Test
    public void sameVersionIsUpToDate() throws Exception {
        serve("v1.2.0");
        openUpdateSheet();
        waitFor("已经是最新版本（v1.2.0）");
        assertNull(s.find("下载到这台手机"));
        // back closes the sheet and keeps the app
        s.back();
        assertNull(s.find("已经是最新版本"));
    }

    @Test
    public void savedTokenIsKeptAndSentOnTheRecheck() throws Exception {
        serve("v1.3.0");
        openUpdateSheet();
        waitFor("发现新版本 v1.3.0");
        // No token is saved yet, so the first check reaches the server with an empty
        // authorization.
        assertEquals("", server.authorization);
        EditText field = (EditText) s.find(v -> v instanceof EditText);
        // the plain 检查 only checks again: the draft is neither saved nor sent
        field.setText("draft");
        s.idle();
        // Setting the field to null lets the loop wait until the recheck reaches the server, for
        // at most about 5 s (100 × 50 ms).
        server.authorization = null;
        tap("检查");
        for (int i = 0; i < 100 && server.authorization == null; i++) {
            s.idle();
            Thread.sleep(50);
        }
        assertEquals("", server.authorization);
        assertNull(context.getSharedPreferences("update", 0).getString("token", null));
        // The leading spaces and the trailing newline must be trimmed, since both the saved token
        // and the header use plain "secret-token".
        field.setText("  secret-token \n");
        s.idle();
        tap("存到本机并重新检查");
        // Waits until a request arrives with a non-empty authorization.
        for (int i = 0; i < 100 && server.authorization.isEmpty(); i++) {
            s.idle();
            Thread.sleep(50);
        }
        assertEquals("secret-token", context.getSharedPreferences("update", 0).getString("token", null));
        assertEquals("Bearer secret-token", server.authorization);
    }

    // ---- driving the screen

    private ReleaseServer serve(String tag) throws Exception {
        server = new ReleaseServer(tag, "app-release.apk", APK);
        return server;
    }

    private void openUpdateSheet() {
        // commit writes synchronously, unlike apply, so the URL is stored before Screen.start
        // launches the app.
        context.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                .putString(app.download.WorkbenchRepository.RELEASE_URL, server.releaseUrl()).commit();
        s = Screen.start();
        tap("更多");
        tap("检查更新");
    }

    /** Clicks the view whose text is exactly text. */
    private void tap(String text) {
        // Screen.get prefers an exact match but falls back to a prefix; this fails, for example,
        // when tap("检查") finds only "检查更新".
        assertEquals(text, Screen.label(s.get(text)));
        s.click(text);
    }

    private void waitFor(String prefix) {
        // Unlike Screen.waitFor, which matches text anywhere in a label, this needs a label that
        // equals or starts with prefix.
        s.until("\"" + prefix + "\" shows", () -> s.find(prefix) != null);
    }

    private Intent nextStarted() {
        // An activity started from the application context is recorded on the application's
        // shadow, and one started by the activity on its own shadow, so both are checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = s.shadow().getNextStartedActivity();
        }
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** 100 KB of varied bytes, so the download reports progress more than once. */
    private static byte[] apk() {
        byte[] bytes = new byte[100_000];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is i * 31 + (i >> 8), cut to 8 bits: i = 1 gives 31 and i = 256 gives 7936
            // + 1, which wraps to 1, so the pattern does not repeat every 256 bytes.
            bytes[i] = (byte) (i * 31 + (i >> 8));
        }
        return bytes;
    }
}
