/*
 * Keeps a persistent list of work items, each file stored in a folder named after its id under
 * files/workbench, together with the batches that group them, and mirrors both in index.json.
 * Every synchronized entry point first calls ensureLoaded, which reads the index once, drops
 * entries whose file is gone and raises the shared id counter past every stored id. Each change
 * updates the in-memory maps and then calls save, which removes empty batches and rewrites the
 * whole index through a temporary file. Separately, fetchEntries reads a GitHub-style release
 * document from the address in the preferences and collects its assets with any SHA-256 digest
 * found, and download fetches one asset and moves it into place.
 */
package app.download;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.files.FileType;
import app.media.TaggedHolder;
import app.media2.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The workbench's files and the update server. Each item lives in its own folder under
 * files/workbench, described by index.json; the release server's address is the preference
 * RELEASE_URL, read on every check.
 */
public final class WorkbenchRepository {
    public static final String RELEASE_URL = "releaseUrl";
    /**
     * Shared by every instance and guarded by the class lock, which both nextId and ensureLoaded
     * take before touching it.
     */
    private static long lastId;

    public final SharedPreferences prefs;
    /** Update client: the context and the preferences holding the optional access token. */
    public final TaggedHolder client;
    private final Context context;
    private final File root;
    private final File indexFile;
    /**
     * Stays null until ensureLoaded fills it, so nothing may read it before that call; keys are
     * item ids in insertion order.
     */
    private LinkedHashMap<Long, WorkItem> items;
    /**
     * Keyed by batch id, which is the groupId that items carry.
     */
    private final LinkedHashMap<Long, Batch> batches = new LinkedHashMap<>();

    public WorkbenchRepository(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.client = new TaggedHolder(context, 1, prefs);
        this.root = new File(context.getFilesDir(), "workbench");
        this.indexFile = new File(root, "index.json");
    }

    /** A process-wide unique id that is also a time in milliseconds, usable as addedAt. */
    public static synchronized long nextId() {
        // Two calls within the same millisecond still differ: with the clock at 1000 and lastId
        // already 1000, the result is 1001, so under bursts ids can run slightly ahead of the
        // clock.
        lastId = Math.max(System.currentTimeMillis(), lastId + 1);
        return lastId;
    }

    /** Items, newest first. */
    public synchronized List<WorkItem> items() {
        ensureLoaded();
        ArrayList<WorkItem> list = new ArrayList<>(items.values());
        // Sorts by addedAt, then id, and reverses both, so the newest item comes first and a tie
        // puts the larger id first.
        list.sort(Comparator.comparingLong((WorkItem item) -> item.addedAt).thenComparingLong(item -> item.id).reversed());
        return list;
    }

    public synchronized Map<Long, Batch> batches() {
        ensureLoaded();
        // A copy, so callers cannot change the repository's own map.
        return new LinkedHashMap<>(batches);
    }

    /** Copies every uri in; one that cannot be read is left out, unless none could be read. */
    public List<WorkItem> importFiles(List uris, ContentResolver resolver) throws Throwable {
        ArrayList<WorkItem> added = new ArrayList<>();
        Throwable firstError = null;
        // Zero on the first uri makes importFile open a new batch; afterwards the first item's
        // groupId is passed on, so every file from one call lands in the same batch.
        long group = 0;
        for (Object element : uris) {
            Uri uri = (Uri) element;
            // Staged inside root under a nanoTime name so importFile can usually move it with a
            // plain rename rather than a second copy.
            File staged = new File(root, ".incoming-" + System.nanoTime());
            try {
                root.mkdirs();
                try (InputStream in = resolver.openInputStream(uri)) {
                    if (in == null) {
                        throw new FileNotFoundException("读不到 " + uri);
                    }
                    copy(in, staged);
                }
                WorkItem item = importFile(staged, displayName(resolver, uri), null, group);
                group = item.groupId;
                added.add(item);
            } catch (Throwable error) {
                // Removes any partial copy; only the first error is kept, for the case where
                // nothing succeeds.
                staged.delete();
                if (firstError == null) {
                    firstError = error;
                }
            }
        }
        // An empty uri list returns an empty list without throwing.
        if (added.isEmpty() && firstError != null) {
            throw firstError;
        }
        return added;
    }

    /**
     * Moves file onto the workbench under name. groupId 0, or an id no batch has yet, starts a new
     * batch titled after fromOperation or, without one, "添加文件". The item's addedAt equals its id.
     */
    public synchronized WorkItem importFile(File file, String name, String fromOperation, long groupId) throws IOException {
        ensureLoaded();
        long id = nextId();
        if (groupId == 0) {
            groupId = id;
        }
        // putIfAbsent keeps the title and addedAt of an existing batch; a new batch takes the
        // first item's id as its addedAt.
        batches.putIfAbsent(groupId, new Batch(groupId, fromOperation == null ? "添加文件" : fromOperation, id));
        File dir = new File(root, String.valueOf(id));
        dir.mkdirs();
        String safeName = MediaUtils.sanitizeFileName(name);
        File target = new File(dir, safeName);
        // renameTo can fail, for example across file systems, so the fallback copies the bytes and
        // then deletes the source.
        if (!file.renameTo(target)) {
            try (InputStream in = new FileInputStream(file)) {
                copy(in, target);
            }
            file.delete();
        }
        // The size comes from the moved file, and addedAt reuses the id.
        WorkItem item = new WorkItem(id, safeName, target, detect(target, safeName), target.length(), id,
                fromOperation, null, groupId);
        items.put(id, item);
        save();
        return item;
    }

    public synchronized void remove(WorkItem item) {
        ensureLoaded();
        WorkItem stored = items.remove(item.id);
        if (stored != null) {
            // Deletes the whole per-item folder, not just the file; an item that is not stored is
            // ignored.
            storage.DownloadCache.deleteTree(stored.file.getParentFile());
            save();
        }
    }

    /** Renames the item's file; throws when it is gone, the name is taken or the rename fails. */
    public synchronized void rename(WorkItem item, String name) throws IOException {
        ensureLoaded();
        WorkItem stored = items.get(item.id);
        if (stored == null) {
            throw new FileNotFoundException(item.name + " 已不在工作台");
        }
        File target = new File(stored.file.getParentFile(), MediaUtils.sanitizeFileName(name));
        // Renaming to the same sanitized name is a no-op and writes nothing.
        if (target.equals(stored.file)) {
            return;
        }
        if (target.exists() || !stored.file.renameTo(target)) {
            throw new IOException("没能改成 " + target.getName());
        }
        items.put(item.id, WorkItem.copy(stored, target.getName(), target, null, 0x80));
        save();
    }

    /** Records where the item was saved on the phone. */
    public synchronized void markShared(WorkItem item, String path) {
        ensureLoaded();
        WorkItem stored = items.get(item.id);
        if (stored != null) {
            items.put(item.id, WorkItem.copy(stored, null, null, path, 6));
            save();
        }
    }

    public String currentVersionName() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing versionName is reported as "0", the same as an unknown package.
            return name == null ? "0" : name;
        } catch (PackageManager.NameNotFoundException error) {
            return "0";
        }
    }

    /**
     * Asks the release server for its latest release (a GitHub-style release document). With a
     * token the files are fetched through their API address, which private repositories need.
     */
    public updates.ReleaseInfo fetchEntries() throws Exception {
        // Read on every call, so a changed address applies to the next check without rebuilding
        // the repository.
        String address = prefs.getString(RELEASE_URL, "").trim();
        if (address.isEmpty()) {
            throw new IOException("还没设置发布服务器地址");
        }
        HttpURLConnection connection = TaggedHolder.openConnectionFollowingRedirects(client, address,
                "application/vnd.github+json");
        String text;
        try {
            int code = connection.getResponseCode();
            // Anything outside 200–299 fails here, before the body is read.
            if (code / 100 != 2) {
                throw new IOException(connection.getURL().getHost() + " 返回 HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
        JSONObject release = new JSONObject(text);
        String tag = release.optString("tag_name");
        String body = release.optString("body");
        // Only one leading v or V is dropped, so "v1.4.2" gives "1.4.2".
        String version = tag.startsWith("v") || tag.startsWith("V") ? tag.substring(1) : tag;
        // A non-blank token preference switches asset links to the API address.
        boolean viaApi = !prefs.getString("token", "").trim().isEmpty();
        ArrayList<updates.UpdateInfo> assets = new ArrayList<>();
        JSONArray list = release.optJSONArray("assets");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject asset = list.getJSONObject(i);
            String name = asset.optString("name");
            // With a token and a "url" field the API address is used; otherwise
            // browser_download_url, falling back to "url" when that is missing.
            String url = viaApi && asset.has("url") ? asset.getString("url") : asset.optString("browser_download_url", asset.optString("url"));
            String digest = asset.optString("digest");
            // A digest field of the form "sha256:…" loses its seven-character prefix; without one,
            // the release notes are searched.
            String sha256 = digest.startsWith("sha256:") ? digest.substring(7) : digestFromNotes(body, name);
            assets.add(new updates.UpdateInfo(name, url, asset.optLong("size"), version,
                    "uploaded".equals(asset.optString("state", "uploaded")), sha256));
        }
        return new updates.ReleaseInfo(tag, release.optString("name"), body, release.optString("published_at"), assets);
    }

    /** The 64-digit hex on the line naming the file, else the only one in the notes, else null. */
    private static String digestFromNotes(String notes, String fileName) {
        String only = null;
        int count = 0;
        // A line that contains the file name returns its first match at once; all other matches
        // are only counted, so two or more unnamed digests give null.
        for (String line : notes.split("\n")) {
            Matcher matcher = HexPatterns.SHA256.nativePattern.matcher(line);
            while (matcher.find()) {
                if (line.contains(fileName)) {
                    return matcher.group();
                }
                only = matcher.group();
                count++;
            }
        }
        return count == 1 ? only : null;
    }

    /**
     * Downloads the asset with the size and SHA-256 checks of ApkDownloader and moves it to path
     * (relative paths are taken inside the cache folder). progress receives the percentage.
     */
    public File download(updates.UpdateInfo asset, File path, Function1<? super Integer, Unit> progress) throws Exception {
        // A relative path such as "update/app.apk" ends up at cacheDir/update/app.apk.
        File target = path.isAbsolute() ? path : new File(context.getCacheDir(), path.getPath());
        ApkDownloader task = new ApkDownloader(client, asset, asset.sha256,
                (percent, copied, total) -> progress.invoke(percent), null);
        // runBlocking holds the calling thread until the download finishes or throws.
        File file = (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
        if (!file.equals(target)) {
            target.getParentFile().mkdirs();
            // Clears any earlier file at the target before the rename.
            target.delete();
            if (!file.renameTo(target)) {
                throw new IOException("安装包没能放到 " + target);
            }
        }
        return target;
    }

    private void ensureLoaded() {
        if (items != null) {
            return;
        }
        LoadedIndex index = readIndex();
        items = index.entries;
        long maxId = 0;
        for (WorkItem item : items.values()) {
            maxId = Math.max(maxId, item.id);
        }
        // Raises the counter so that ids issued after loading are larger than every stored id,
        // under the same lock nextId uses.
        synchronized (WorkbenchRepository.class) {
            lastId = Math.max(lastId, maxId);
        }
        for (Object batch : index.order) {
            batches.put(((Batch) batch).id, (Batch) batch);
        }
        // Rewrites the index at once so entries with missing files are gone from disk as well.
        if (index.trimmed) {
            save();
        }
    }

    /** Entries whose file has gone are dropped, and the index is then marked trimmed. */
    private LoadedIndex readIndex() {
        LinkedHashMap<Long, WorkItem> entries = new LinkedHashMap<>();
        ArrayList<Batch> order = new ArrayList<>();
        boolean trimmed = false;
        // With no index file the workbench starts empty.
        if (indexFile.isFile()) {
            try (InputStream in = new FileInputStream(indexFile)) {
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                JSONArray list = json.getJSONArray("items");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.getJSONObject(i);
                    File file = new File(root, entry.getString("path"));
                    if (!file.isFile()) {
                        trimmed = true;
                        continue;
                    }
                    long id = entry.getLong("id");
                    String name = entry.getString("name");
                    FileType kind;
                    try {
                        kind = FileType.valueOf(entry.getString("kind"));
                    } catch (IllegalArgumentException renamed) {
                        kind = detect(file, name);
                    }
                    entries.put(id, new WorkItem(id, name, file, kind, file.length(), entry.getLong("addedAt"), optString(entry, "from"), optString(entry, "shared"),
                            entry.getLong("group")));
                }
                JSONArray groups = json.getJSONArray("batches");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject batch = groups.getJSONObject(i);
                    order.add(new Batch(batch.getLong("id"), batch.getString("title"), batch.getLong("addedAt")));
                }
            } catch (Exception error) {
                // an unreadable index leaves the workbench empty; it is rewritten on the next change
            }
        }
        return new LoadedIndex(entries, order, trimmed);
    }

    private static String optString(JSONObject object, String key) {
        // org.json treats a missing key as null here, and save's put with a null value leaves the
        // key out, so an absent "from" or "shared" reads back as null.
        return object.isNull(key) ? null : object.optString(key);
    }

    /** Writes index.json through a temporary file so a crash never leaves half an index. */
    private void save() {
        try {
            JSONArray list = new JSONArray();
            for (WorkItem item : items.values()) {
                // The path is stored relative to root, for example "1712345678901/scan.pdf", and
                // readIndex resolves it against root again.
                list.put(new JSONObject().put("id", item.id).put("name", item.name)
                        .put("path", root.toURI().relativize(item.file.toURI()).getPath()).put("kind", item.kind.name())
                        .put("addedAt", item.addedAt).put("from", item.fromOperation).put("shared", item.sharedPath)
                        .put("group", item.groupId));
            }
            // a batch whose last item went is dropped
            batches.values().removeIf(batch -> items.values().stream().noneMatch(item -> item.groupId == batch.id));
            // Batches are written after the pruning above, so every stored batch has at least one
            // item.
            JSONArray groups = new JSONArray();
            for (Batch batch : batches.values()) {
                groups.put(new JSONObject().put("id", batch.id).put("title", batch.title).put("addedAt", batch.addedAt));
            }
            root.mkdirs();
            File temp = new File(root, "index.json.tmp");
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(new JSONObject().put("items", list).put("batches", groups).toString().getBytes(StandardCharsets.UTF_8));
            }
            // The index is replaced only by a rename of the complete temporary file.
            if (!temp.renameTo(indexFile)) {
                throw new IOException("index.json");
            }
        } catch (Exception error) {
            // Any failure reaches the mutating caller as an IllegalStateException, after its
            // in-memory change has already been made.
            throw new IllegalStateException("工作台索引写不进去：" + error.getMessage(), error);
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without the column still gives the last path segment below
        }
        String segment = uri.getLastPathSegment();
        // Only the part after the last slash is kept, so a segment such as
        // "primary:Download/a.pdf" yields "a.pdf"; a uri with no path gives "file".
        return segment == null ? "file" : segment.substring(segment.lastIndexOf('/') + 1);
    }

    /** Kind from the file's first bytes; zip containers are told apart by their extension. */
    private static FileType detect(File file, String name) throws IOException {
        byte[] head;
        try (InputStream in = new FileInputStream(file)) {
            // Reads at most 1024 bytes; a shorter file gives a shorter head.
            head = in.readNBytes(1024);
        }
        FileType kind = MediaUtils.detectFileType(head);
        if (kind != FileType.Zip) {
            return kind;
        }
        // With no dot, lastIndexOf gives -1 and the whole name is compared; "Report.DOCX"
        // lowercases to "docx" and maps to Docx.
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "docx": return FileType.Docx;
            case "xlsx": return FileType.Xlsx;
            case "pptx": return FileType.Pptx;
            case "odt": return FileType.Odt;
            case "ods": return FileType.Ods;
            case "epub": return FileType.Epub;
            default: return kind;
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            // Closes only the output; the caller owns and closes the input stream.
            in.transferTo(out);
        }
    }
}
