package util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the converted files of a folder: its plain files, no directories.
 */
public class FileListFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
