/*
 * Static pass-throughs to blankj's FileUtils that return the library's results as they are; the
 * only logic of their own is the order given to directory listings.
 */
package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * File helpers of the screens, handed on to blankj's FileUtils.
 */
public class FileUtil {

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getFileExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static boolean isFileExists(File file) {
        return FileUtils.isFileExists(file);
    }

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** The files of dir that filter accepts, oldest first. */
    public static List<File> listFilesWithFilter(File dir, FileFilter filter, boolean recursive) {
        // Long.compare gives the sign directly, so no difference of two timestamps has to fit in
        // an int, and files with equal times compare as equal.
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive,
                (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
    }

    public static boolean delete(File file) {
        return FileUtils.delete(file);
    }

    public static boolean rename(File file, String newName) {
        return FileUtils.rename(file, newName);
    }

    public static String getSize(String path) {
        return FileUtils.getSize(path);
    }

    public static long getFileLastModified(String path) {
        return FileUtils.getFileLastModified(path);
    }
}
