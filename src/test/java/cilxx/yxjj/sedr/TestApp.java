/*
 * Reinitialises utilcode with each fresh application and wipes the default SharedPreferences
 * synchronously (clear with commit) before the test body runs; named SPUtils instances are not
 * cleared here.
 */
package cilxx.yxjj.sedr;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Each test's application: starts utilcode as its file provider does on a device (Robolectric
 * creates providers only on first use), so Utils.getApp() is never a previous test's app. SPUtils
 * keeps its first preferences for the whole run, so they are cleared for each test.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SPUtils.getInstance().clear(true);
    }
}
