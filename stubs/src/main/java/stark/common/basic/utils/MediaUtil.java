// Stand-in for the maker's stark.common.basic.utils.MediaUtil (not served): a video's duration.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MediaUtil {

    /** The duration in milliseconds of the media file at path, 0 when it can't be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
