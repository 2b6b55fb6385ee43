/*
 * Downloads an update package described by an UpdateInfo into an apk folder under the app cache,
 * reporting progress as it goes and returning the written File. invoke calls create, which copies
 * the four constructor fields into a fresh instance and stores the CoroutineScope in result, then
 * runs invokeSuspend. invokeSuspend clears the folder, streams the HTTP body to disk, and checks
 * the byte count against update.size. When a digest was supplied, it also checks the file's
 * SHA-256. A failed check deletes the file and throws DownloadException, and any throwable leaves
 * invokeSuspend unchanged through sneakyThrow.
 */
package app.download;

import app.download.ProgressListener;

import app.media.TaggedHolder;

import toml.DownloadException;

import app.download.HexPatterns;

import updates.UpdateInfo;

import U1.Unit;

import V1.ArrayUtil;

import kotlin.coroutines.Continuation;

import a2.SuspendLambda;

import android.content.Context;

import i2.Function2;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Locale;

import app.docx.reader.FormatMapper;


import n.StringFormat;

import kotlin.ResultKt;


import r2.Regex;

import s2.CoroutineScope;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;


/**
 * 下载安装包到 cache/apk/。
 */
public final class ApkDownloader extends SuspendLambda implements Function2 {

    /**
     * Set by create to the value it is given, which invoke supplies as the CoroutineScope;
     * invokeSuspend casts it back and polls its job for cancellation.
     */
    public Object result;

    public final TaggedHolder client;

    public final UpdateInfo update;

    /**
     * May be null to skip the hash check; letter case is ignored, but anything other than 64 hex
     * digits makes the check fail.
     */
    public final String sha256;

    /**
     * Called with (percent, bytes copied so far, expected total).
     */
    public final ProgressListener onProgress;

    public ApkDownloader(TaggedHolder client, UpdateInfo update, String sha256,
                         ProgressListener onProgress, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.update = update;
        this.sha256 = sha256;
        this.onProgress = onProgress;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) s2.u_2.of(value);
        // Each call runs on a new instance from create, so the scope kept in result belongs to
        // that run only.
        return ((ApkDownloader) create((Continuation) obj, coroutineScope))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ApkDownloader apkDownloader = new ApkDownloader(this.client, this.update, this.sha256, this.onProgress, completion);
        apkDownloader.result = value;
        return apkDownloader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            // Rethrows when the value passed in is a Kotlin failure result.
            ResultKt.throwOnFailure(value);
            CoroutineScope coroutineScope = (CoroutineScope) this.result;

            // client.primary must be an Android Context or this cast throws.
            File downloadsDir = new File(((Context) this.client.primary).getCacheDir(), "apk");
            downloadsDir.mkdirs();

            // 先清掉目录里的旧文件
            File[] oldFiles = downloadsDir.listFiles();
            // listFiles gives null when the folder cannot be listed; cleanup is then skipped, and
            // the FileOutputStream below is where the problem shows.
            if (oldFiles != null) {
                for (File old : oldFiles) {
                    try {
                        // A delete that throws is wrapped and ignored, so one stuck file does not
                        // stop the download.
                        old.delete();
                    } catch (Throwable it) {
                        ResultKt.createFailure(it);
                    }
                }
            }

            // 文件名带版本号：版本一变就是新文件名
            File pkg = new File(downloadsDir, "update-" + update.version + ".apk");
            HttpURLConnection conn = TaggedHolder.openConnectionFollowingRedirects(client, update.url, "application/octet-stream");
            // The expected total comes from the update metadata, not from response headers.
            long total = update.size;
            long copied = 0L;
            try {
                int code = conn.getResponseCode();
                // Only 2xx continues; any other status aborts before the package file is created.
                if (code < 200 || code >= 300) {
                    throw new IllegalArgumentException(("下载没开始：" + conn.getURL().getHost() + " 返回 HTTP " + code + "（这个域名可能没被网络放通）")
                            .toString());
                }
                InputStream ins = conn.getInputStream();
                try {
                    FileOutputStream out = new FileOutputStream(pkg);
                    try {
                        byte[] first = new byte[32768];
                        int lastPct = -1;
                        while (true) {
                            // Checked before each 32 KB read, so cancelling the scope stops the
                            // copy within one chunk; the partial file stays until a later run
                            // clears the folder.
                            JobKt.ensureActive(coroutineScope.getJob());
                            int got = ins.read(first);
                            if (got < 0) break;
                            out.write(first, 0, got);
                            copied += got;
                            int pct = total > 0 ? (int) (copied * 100 / total) : 0;
                            // Reports only when the percent enters a new 2-point band. lastPct
                            // starts at -1 and -1/2 is 0 in Java, so 0% and 1% stay silent and the
                            // first report comes at 2%. If total is 0 or less, pct stays 0 and
                            // nothing is reported until the final call.
                            if (pct / 2 != lastPct / 2) {
                                onProgress.report(pct, copied, total);
                                lastPct = pct;
                            }
                        }
                    } catch (Throwable t) {
                        // closeFinally closes the stream and attaches any close error to t as
                        // suppressed, so the original failure is what propagates.
                        CloseableKt.closeFinally(out, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(out, null);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(ins, t);
                    throw t;
                }
                CloseableKt.closeFinally(ins, null);
            } catch (Throwable t) {
                // The connection is dropped before the error propagates; a failure in disconnect
                // itself is ignored so it cannot replace the original.
                try {
                    conn.disconnect();
                } catch (Throwable it) {
                    ResultKt.createFailure(it);
                }
                throw t;
            }
            try {
                conn.disconnect();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }

            // Applied only when the advertised size is positive. For example, total 10 MB with 9
            // MB copied deletes the file and fails, so a truncated package is never returned.
            if (total > 0 && copied != total) {
                try {
                    pkg.delete();
                } catch (Throwable it) {
                    ResultKt.createFailure(it);
                }
                throw new DownloadException(StringFormat.concat("下载不完整：期望 ", Formats.size(total),
                        "，实际 ", Formats.size(copied), "，已经丢掉重下"), 4);
            }

            String expected = sha256;
            if (expected != null) {
                Regex sha256Re = HexPatterns.SHA256;
                // Locale.ROOT keeps case folding locale-independent, so upper-case hex in the
                // expected digest is accepted.
                String lower = expected.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                String valid = null;
                // Requires exactly 64 characters, each 0-9 or a-f (':' and 'g' are the characters
                // just after '9' and 'f'); otherwise valid stays null.
                if (lower.length() == 64) {
                    boolean match = true;
                    int i = 0;
                    while (i < lower.length()) {
                        char c = lower.charAt(i);
                        if (!(('0' <= c && c < ':') || ('a' <= c && c < 'g'))) {
                            match = false;
                            break;
                        }
                        i = i + 1;
                    }
                    if (match) valid = lower;
                }
                // Stays false when the expected digest is malformed, so a bad digest string
                // deletes the file and fails the same way a mismatch does.
                boolean actual = false;
                if (valid != null) {
                    // Hashes the file as it sits on disk, re-reading it in 32 KB chunks.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    FileInputStream fis = new FileInputStream(pkg);
                    try {
                        FileInputStream it = fis;
                        byte[] first2 = new byte[32768];
                        while (true) {
                            int got2 = it.read(first2);
                            if (got2 < 0) break;
                            digest.update(first2, 0, got2);
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(fis, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(fis, null);
                    // 拿发布说明里的摘要校验
                    byte[] dg2 = digest.digest();
                    Intrinsics.checkNotNullExpressionValue(dg2, "digest(...)");
                    String hexCase2 = ArrayUtil.toHexString(dg2, new FormatMapper(13));
                    actual = hexCase2.equals(valid);
                }

                if (!actual) {
                    try {
                        pkg.delete();
                    } catch (Throwable thr) {
                        ResultKt.createFailure(thr);
                    }

                    throw new DownloadException("安装包的 SHA-256 与发布说明里的摘要对不上，已经丢掉："
                            + "可能是下载坏了，也可能是发布页被动了手脚");
                }
            }

            // Reached only after every check passed; 100 is reported even when total was 0.
            onProgress.report(100, copied, total);
            return pkg;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked exceptions pass without a
        // throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
