package common;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUtils {

    /**
     * The file behind a content uri of the app's FileProvider:
     * content://AUTHORITY/ROOT/PATH, PATH being under the app's external files folder.
     */
    public static File getFile(Context context, Uri uri) {
        String path = uri.getPath();
        return new File(context.getExternalFilesDir(null), path.substring(path.indexOf('/', 1) + 1));
    }
}
