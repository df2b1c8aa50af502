/*
 * Queries the MediaStore table for the chosen kind, newest first by DATE_ADDED, and turns each row
 * into a SelectMediaEntity with its content uri, file path, display name and byte size.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images (kind 1) or videos (kind 2) from the media index, newest first.
 */
public class AlbumLoader {
    public static final int KIND_IMAGE = 1;

    public static List<SelectMediaEntity> loadMedia(Context context, int kind) {
        // Any kind other than KIND_IMAGE, not only 2, reads the video table.
        Uri uri = kind == KIND_IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws, and a null cursor
        // just leaves the list empty.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // Indices 0 to 3 follow the columns array, so the two must change together; the
                // row id appended to the table uri gives the item's content uri.
                entity.setUri(ContentUris.withAppendedId(uri, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                // Path and realPath both take the DATA column.
                entity.setRealPath(cursor.getString(1));
                entity.setMediaName(cursor.getString(2));
                entity.setSize(cursor.getLong(3));
                list.add(entity);
            }
        }
        return list;
    }
}
