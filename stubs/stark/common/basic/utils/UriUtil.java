package stark.common.basic.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/** Stand-in for the maker's uri helper. */
public class UriUtil {

    /** The uri's display name without its extension. */
    public static String getFileNameByUri(Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        return FileUtils.getFileNameNoExtension(name);
    }
}
