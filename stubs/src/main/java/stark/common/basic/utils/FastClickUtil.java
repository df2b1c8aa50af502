// Stand-in for the maker's stark.common.basic.utils.FastClickUtil (not served): a click within
// MIN_DELAY of the last accepted one counts as too fast.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_DELAY = 500;
    private static long sLastClickTime = -MIN_DELAY;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_DELAY) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
