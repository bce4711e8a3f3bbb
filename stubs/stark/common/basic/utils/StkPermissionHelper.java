package stark.common.basic.utils;

import android.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Stand-in for the maker's permission helper on utilcode's PermissionUtils: explains with the
 * description before the system request, then calls back.
 */
public class StkPermissionHelper {

    private final PermissionUtils mUtils;
    private String mDesc;

    private StkPermissionHelper(String... permissions) {
        mUtils = PermissionUtils.permission(permissions);
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        });
        return this;
    }

    public void request() {
        if (mDesc != null) {
            mUtils.explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                    .setMessage(mDesc).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                    .show());
        }
        mUtils.request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
