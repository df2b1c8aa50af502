// Stand-in for the maker's stark.common.basic.utils.FileP2pUtil (not served): copies a file into
// the app's private storage, making the folders it needs and replacing a file of the same name.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class FileP2pUtil {

    public static boolean copyToPrivate(String srcPath, String privatePath) {
        return FileUtils.copy(srcPath, privatePath);
    }
}
