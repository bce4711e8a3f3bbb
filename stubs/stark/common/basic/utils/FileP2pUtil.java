package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the maker's private-to-public file copier: into MediaStore's audio (Music). */
public class FileP2pUtil {

    /** Returns the new entry's Uri; throws when the copy fails, never returns null. */
    public static Uri copyPrivateAudioToPublic(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, FileUtils.getFileName(path));
        values.put(MediaStore.Audio.Media.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IllegalStateException("MediaStore refused " + path);
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(FileIOUtils.readFile2BytesByStream(path));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return uri;
    }
}
