package stark.common.basic.utils;

import android.os.SystemClock;

/** Stand-in for the maker's double-tap guard: a call within 500 ms after the last accepted one is fast. */
public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long sLastTime = -INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now > sLastTime && now - sLastTime < INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
