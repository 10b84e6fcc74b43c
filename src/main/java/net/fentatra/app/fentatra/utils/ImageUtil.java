/*
 * Static helpers that read an image file's size or its bytes as Base64 text, and that start
 * endless rotate or float animations on a view. The animation helpers return nothing and keep no
 * handle to the animators they start.
 */
package net.fentatra.app.fentatra.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Base64;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Size of the file in KB (1024 bytes); 0 when it does not exist.
     */
    public static long getImageSize(String path) {
        // Integer division truncates: a 2047-byte file gives 1, and a 1023-byte file gives 0.
        return new File(path).length() / 1024;
    }

    /**
     * The file's bytes as Base64 text without line breaks; null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Each pass copies up to 8192 bytes. The whole file is held in memory before encoding,
            // so a 3 MB image needs about 3 MB plus 4 MB of Base64 text.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the view round its centre for ever, one turn in 10 seconds.
     */
    public static void imageRotate(View view) {
        // Runs from 0 to 360 degrees at a steady rate and restarts at 0, which looks the same as
        // 360, so the turn never visibly jumps.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Lets the view float up by distance pixels and back, for ever.
     */
    public static void floatUpAndDown(View view, int distance) {
        // A negative translationY moves the view up: with distance 20 it rises 20 px over 3 s,
        // then REVERSE brings it back over 3 s.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
