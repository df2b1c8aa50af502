package opener;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.net.URLConnection;

/**
 * Hands a file to other apps through a content uri of blankj's file provider: a viewer app
 * (ACTION_VIEW) or the system share sheet.
 */
public class FileOpener {
    private static final FileOpener INSTANCE = new FileOpener();

    public static FileOpener getInstance() {
        return INSTANCE;
    }

    public void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.file2Uri(file), URLConnection.guessContentTypeFromName(file.getName()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(URLConnection.guessContentTypeFromName(file.getName()))
                .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
