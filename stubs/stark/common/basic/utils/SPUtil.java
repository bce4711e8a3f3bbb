package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's preferences helper. */
public class SPUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
