// Stand-in for androidx.core.content.FileProvider: serves files as content://<authority>/<root>/<path>, root "cache", "files" or "root" (the file system).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileProvider extends ContentProvider {
    private static final String[] ROOTS = {"cache", "files"};

    /**
     * Unlike androidx, which reads its roots from XML meta-data and throws for files outside them,
     * a file outside the cache and files directories gets the "root" tag here.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file);
        String root = "root";
        String relative = path.substring(1);
        for (String name : ROOTS) {
            String base = canonical(rootDir(context, name)) + "/";
            if (path.startsWith(base)) {
                root = name;
                relative = path.substring(base.length());
                break;
            }
        }
        return new Uri.Builder().scheme("content").authority(authority).appendPath(root)
                .appendEncodedPath(Uri.encode(relative, "/")).build();
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }

    private static File rootDir(Context context, String name) {
        return name.equals("cache") ? context.getCacheDir() : name.equals("files") ? context.getFilesDir() : new File("/");
    }

    private File fileFor(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        // Androidx throws SecurityException when the resolved file lies outside its root; this
        // joins the segments without that test.
        return new File(rootDir(getContext(), segments.get(0)), String.join("/", segments.subList(1, segments.size())));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : columns) {
            // Androidx drops projection columns other than these two; here each one gets a null
            // value.
            row.add(column.equals(OpenableColumns.DISPLAY_NAME) ? file.getName()
                    : column.equals(OpenableColumns.SIZE) ? (Object) file.length() : null);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }
}
