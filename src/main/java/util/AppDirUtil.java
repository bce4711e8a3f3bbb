/*
 * Resolves the root folder for app files from utilcode's application: the app-specific external
 * files folder when shared storage is available, otherwise the internal files folder.
 */
package util;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's own folder, that recordings' folders hang off.
 */
public class AppDirUtil {

    /** The external files folder, or the internal one when there is none; no trailing separator. */
    public static String getRootDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        return (dir != null ? dir : Utils.getApp().getFilesDir()).getAbsolutePath();
    }
}
