package stark.common.basic.utils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.Closeable;

/** Stand-in for the maker's IO helper. */
public class IOUtil {

    public static void close(Closeable... closeables) {
        CloseUtils.closeIOQuietly(closeables);
    }
}
