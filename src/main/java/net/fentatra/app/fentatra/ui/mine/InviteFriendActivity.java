/*
 * Shows the current user's invite code and a QR code generated from their referrer URL. The user
 * can copy that URL or save a screenshot of the whole window to the photo gallery. Saving needs
 * storage permission. If neither read nor write storage permission is granted, the tap requests
 * both with request code 101 and saves nothing on that tap.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityInviteFriendBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.utils.QRCodeUtil;
import net.fentatra.app.fentatra.utils.WonderfulBitmapUtils;

public class InviteFriendActivity extends BaseActivity {

    private ActivityInviteFriendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInviteFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_invite_friend_title);
        binding.head.tvTitle.setTextColor(getColor(R.color.white));
        binding.head.top.setVisibility(View.VISIBLE);
        setFullScreenStatusBarWhite(true,false);

        // Reads the user through getCurrentUser without null checks, so this screen expects a
        // logged-in user whose user info has been loaded.
        String code = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code();
        binding.tvQr.setText(code);

        String url = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_referrer_url();

        QRCodeUtil.showThreadImage(this, url, binding.ivQr, 0);

        binding.ivInviteNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either permission being granted is enough to save. Otherwise both permissions
                // are requested together.
                if (ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveImg();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                }
            }
        });

        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
            }
        });

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveImg(){
        // Captures the decor view's drawing cache, so the image is everything currently drawn in
        // the window, including the QR code and the invite code. If the cache is null, the method
        // returns without any toast.
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bmp = decorView.getDrawingCache();
        if (bmp == null){
            return;
        }
        // Alpha is dropped because the bitmap is written to a .jpg file.
        bmp.setHasAlpha(false);
        bmp.prepareToDraw();

        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The file is named with the current time in milliseconds, so repeated saves get distinct
        // names unless two fall within the same millisecond.
        File capture = new File(path, System.currentTimeMillis()+".jpg");
        // Creates the DCIM folder if it does not exist yet. The file is pre-created, and a failure
        // there toasts and stops.
        if(!capture.getParentFile().exists())
            capture.getParentFile().mkdirs();
        if(!capture.exists()) {
            try {
                capture.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(InviteFriendActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if(bmp!=null) {
            try {
                // Writes the bitmap to the file, then also inserts a copy into the MediaStore
                // images collection.
                WonderfulBitmapUtils.saveBitmapToFile(bmp, capture,100);
                //保存到相册
                MediaStore.Images.Media.insertImage(getContentResolver(), capture.getAbsolutePath(),
                        capture.getName(), null);
                //update gallery
                //保存图片后发送广播通知更新数据库
                Uri uri = Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath());
                // Asks the media scanner to rescan the external storage path so gallery apps pick
                // up the new image.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(InviteFriendActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        // Reached only when no IOException returned earlier; each of those toasts the failure.
        Toast.makeText(InviteFriendActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the referrer URL as plain text with a null label. Any exception, such as a missing
     * user, shows the failure toast instead.
     */
    private void copy() {
        try {
            String url = MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_referrer_url();

            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, url));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "复制失败", Toast.LENGTH_SHORT).show();
        }
    }

}
