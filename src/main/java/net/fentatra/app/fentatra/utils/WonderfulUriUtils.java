/*
 * Resolves a picked image Uri to a File by trying three routes in order. The first is a plain file
 * path. The second is the MediaStore DATA column, looked up through the content resolver. The last
 * copies the content stream into the cache directory. Each route falls through to the next when it
 * fails, and the copy route returns null when the stream cannot be opened or read.
 */
package net.fentatra.app.fentatra.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class WonderfulUriUtils {

    /**
     * The file of an image picked from the gallery: a file: uri's path, else the MediaStore DATA
     * column, else a copy of the content in the app's cache dir. Null when none of these works.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // The DATA path is used only when it is readable, for example not when the app
                // lacks permission for it; otherwise the code falls back to copying.
                if (path != null && new File(path).canRead()) {
                    return new File(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return copyToCache(context, uri);
    }

    private static File copyToCache(Context context, Uri uri) {
        // The millisecond timestamp gives copies made at different times distinct names, so a
        // later pick does not overwrite an earlier copy.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // The partly written copy is deleted, so a failed read leaves no truncated file
            // behind.
            file.delete();
            return null;
        }
    }
}
