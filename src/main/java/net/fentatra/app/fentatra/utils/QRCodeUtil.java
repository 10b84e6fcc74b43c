/*
 * Turns text into a square black-on-white QR code bitmap, with an optional logo in the middle, and
 * shows it in an ImageView. showThreadImage works out the pixel size on the caller's thread. It
 * then decodes the logo and encodes the code on a new background thread. Last, it posts the bitmap
 * back through the view so setImageBitmap runs on the UI thread. createQRCode does the encoding
 * and pixel work and returns null on any failure, and in that case the view is left as it was.
 */
package net.fentatra.app.fentatra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * Draws the QR code of text (200dp square) off the main thread and then shows it in the
     * view. logoRes, when not 0, is a drawable drawn in the middle (a fifth of the side).
     */
    public static void showThreadImage(final Context context, final String text, final ImageView imageView, final int logoRes) {
        final int size = DensityUtils.dp2px(context, 200);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap logo = logoRes == 0 ? null : BitmapFactory.decodeResource(context.getResources(), logoRes);
                final Bitmap bitmap = createQRCode(text, size, logo);
                if (bitmap != null) {
                    // View.post queues the Runnable on the UI thread that owns the view, because
                    // the ImageView must not be touched from the worker thread.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * A size x size black-on-white QR code; null when text is empty or cannot be encoded.
     */
    private static Bitmap createQRCode(String text, int size, Bitmap logo) {
        if (text == null || text.length() == 0 || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text encode correctly, and a margin of 1 keeps a one-module
            // quiet zone instead of the library's wider default border.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // matrix.get(x, y) is true for dark modules, and the row-major index y * size + x
            // matches the stride of size passed to setPixels.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                // half is a tenth of the side, so the logo square is a fifth of it. For example,
                // size 600 gives a 120-pixel square from 240 to 360 on both axes, and the whole
                // logo is scaled into it because the source rect is null.
                int half = size / 10;
                new Canvas(bitmap).drawBitmap(logo, null,
                        new Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
