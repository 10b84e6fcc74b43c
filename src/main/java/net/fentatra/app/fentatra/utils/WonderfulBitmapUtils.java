/*
 * Bitmap helpers for images from files: decoding with downsampling to bound memory, writing a
 * bitmap out as JPEG, and scaling to a target size. The methods are independent and keep no state.
 */
package net.fentatra.app.fentatra.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WonderfulBitmapUtils {

    /**
     * Decodes the file scaled down by a power of two so that neither side exceeds 1024 pixels.
     */
    public static Bitmap bitmapCompress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both divided sides fit. For example, 3000x2000 goes 1, 2, 4 and
        // decodes to about 750x500. An undecodable file leaves the sizes at -1, so sample stays 1
        // and the second decode returns null.
        while (options.outWidth / sample > 1024 || options.outHeight / sample > 1024) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG of the given quality (0–100), replacing the file.
     */
    public static void saveBitmapToFile(Bitmap bitmap, File file, int quality) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            out.close();
        }
    }

    /**
     * The bitmap scaled to width x height; returned unchanged when it is null or a size is not
     * positive (a view not laid out yet).
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
