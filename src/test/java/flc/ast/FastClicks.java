package flc.ast;

import java.lang.reflect.Field;

import stark.common.basic.utils.FastClickUtil;

/**
 * FastClickUtil keeps the last tap in a static field, which outlives a test in Robolectric's
 * shared sandbox while each test's clock starts anew: each test starts with no tap.
 */
public final class FastClicks {

    public static void forget() throws ReflectiveOperationException {
        Field lastTap = FastClickUtil.class.getDeclaredField("sLastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, Long.MIN_VALUE / 2);
    }
}
