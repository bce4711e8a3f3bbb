package cilxx.yxjj.sedr;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Each test's application: starts utilcode as its file provider does on a device (Robolectric
 * creates providers only on first use), so Utils.getApp() is never a previous test's app.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
