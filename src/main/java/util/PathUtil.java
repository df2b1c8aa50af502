package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's root directory (its private files directory); the converted files lie in its
 * ChangeFolder.
 */
public class PathUtil {

    public static String getBasePath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
