// Stand-in for the awen PhotoPick library (com.awen.photo.photopick.util.FileUtil): the directory
// where saved pictures go.
package com.awen.photo.photopick.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    /** The app's external pictures directory, or its internal files directory without storage. */
    public static File getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
