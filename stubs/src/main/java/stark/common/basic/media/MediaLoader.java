// Stand-in for the maker's stark.common.basic.media.MediaLoader (not served): reads the device's
// documents of the given mime types from the media index, newest first.
package stark.common.basic.media;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaLoader {

    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        List<MediaInfo> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                columns, selection, mimeTypes.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.setPath(cursor.getString(0));
                info.setName(cursor.getString(1));
                list.add(info);
            }
        }
        return list;
    }
}
