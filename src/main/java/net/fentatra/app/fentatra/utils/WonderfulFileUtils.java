/*
 * Builds paths under the app's private files directory and creates the named subdirectory on
 * demand, so a caller can write the returned file straight away.
 */
package net.fentatra.app.fentatra.utils;

import android.content.Context;

import java.io.File;

/**
 * Long-lived files in the app's private files dir.
 */
public class WonderfulFileUtils {

    /**
     * The dir of that name under the files dir, created when missing.
     */
    public static File getLongSaveDir(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            // mkdirs also creates any missing parents, so dirName may hold several levels such as
            // a/b.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file in that dir; the file itself is not created.
     */
    public static File getLongSaveFile(Context context, String dirName, String fileName) {
        return new File(getLongSaveDir(context, dirName), fileName);
    }
}
