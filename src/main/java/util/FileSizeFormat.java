package util;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Formats a byte count with the fitting unit.
 */
public class FileSizeFormat {

    public static String format(long bytes, int precision) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }
}
