/*
 * Serves the media authority inside Robolectric from one in-memory SQLite table whose rows point
 * at real files. install registers it, and add lists a file a test wrote. query, update, delete
 * and getType filter that table by the URI's collection segment and trailing id. insert fills in a
 * path and a date when the caller leaves them out, and openFile opens the file a row points at.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The device's media index for tests: a provider for the "media" authority over real files,
 * answering queries of images, videos and files and storing inserted items as files.
 */
public class MediaProvider extends ContentProvider {
    /**
     * Created in onCreate; the single table, files, holds the rows of every collection.
     */
    private SQLiteDatabase db;

    /**
     * Registers a new instance under the media authority so resolver calls on MediaStore URIs
     * reach it; each install starts from an empty database.
     */
    public static MediaProvider install() {
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Lists a file the test wrote, as the media scanner would. */
    public Uri add(File file, String mimeType) {
        // The row carries what a scanner stores: absolute path, name, type and size, with the size
        // read when add is called.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // Inserted through the files collection; the returned URI ends in the new row id.
        return insert(MediaStore.Files.getContentUri("external"), values);
    }

    @Override
    public boolean onCreate() {
        // A null path makes SQLiteDatabase.create open a database held in memory.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " _size INTEGER, date_added INTEGER, media_type INTEGER, relative_path TEXT, title TEXT,"
                + " description TEXT, is_pending INTEGER)");
        return true;
    }

    private static String where(Uri uri, String selection) {
        String type = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        String where = "images".equals(type) ? "mime_type LIKE 'image/%'"
                : "video".equals(type) ? "mime_type LIKE 'video/%'" : "1";
        // A numeric last segment marks an item URI, which narrows the clause to that row.
        if (uri.getLastPathSegment().matches("\\d+")) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copied so the caller's ContentValues stay as given when defaults are added.
        values = new ContentValues(values);
        if (!values.containsKey(MediaStore.MediaColumns.DATA)) {
            // With no path given, the file goes under external storage at the relative path, or at
            // Pictures when none is set, named by the display name; only the folder is made here.
            String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File file = new File(Environment.getExternalStorageDirectory(),
                    (dir == null ? Environment.DIRECTORY_PICTURES : dir) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        if (!values.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            // date_added is kept in seconds, as MediaStore stores it.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        // db.insert returns the new row id, which becomes the item URI's last segment.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the matched row's mime_type, or null when no row matches.
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            // A URI with no matching row has no file to open.
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            // Write modes create the file first, since a row made by insert points at a path that
            // may not exist yet.
            if (mode.contains("w")) {
                file.createNewFile();
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }
}
