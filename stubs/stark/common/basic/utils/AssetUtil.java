// Stand-in for the maker's stark framework (not served by any registry): asset paths as uris.
package stark.common.basic.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AssetUtil {
    private static final String ASSET_URI_PREFIX = "file:///android_asset/";

    /**
     * The files of the asset folder named by prefix, as file:///android_asset/ uris.
     */
    public static List<String> getFilePathsWithAssetPrefix(Context context, String prefix) {
        List<String> paths = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(prefix)) {
                paths.add(ASSET_URI_PREFIX + prefix + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    /**
     * The last segment of the path, without its extension.
     */
    public static String getAssetFileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The path inside the assets, as AssetManager.open takes it; a plain path passes through.
     */
    public static String getAssetFilePathFromAssetUri(String uri) {
        return uri.startsWith(ASSET_URI_PREFIX) ? uri.substring(ASSET_URI_PREFIX.length()) : uri;
    }
}
