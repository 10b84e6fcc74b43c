/*
 * Collects real-name verification details (name, ID number, bank card and bank-bound phone) plus
 * two ID card photos, and posts them all as one JSON request. Tapping a photo view sets isPhoto1
 * and starts a photo pick. Once both storage permissions are granted the album opens, and
 * choseAlbumReturn sends the picked image to the slot that isPhoto1 names, storing its Base64 in
 * front or back. save checks every field in a fixed order and sends only when all of them pass. A
 * success response marks the cached user as verified and closes the screen.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.databinding.ActivityRealNameBinding;
import net.fentatra.app.fentatra.global.GlobalConstant;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ImageUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.WonderfulBitmapUtils;
import net.fentatra.app.fentatra.utils.WonderfulUriUtils;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;

public class RealNameActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRealNameBinding binding;
    /**
     * Base64 of the image picked for ivPhoto1. It is null until a pick succeeds, and save refuses
     * to send while it is empty.
     */
    private String front;
    /**
     * Base64 of the image picked for ivPhoto2, with the same null-until-picked rule as front.
     */
    private String back;
    /**
     * Remembers which photo view started the pick, because the album result arrives later in a
     * separate callback that has no other way to tell the two slots apart.
     */
    private boolean isPhoto1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRealNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.tvTitle.setText(R.string.activity_person_info_real_name);

        binding.ivPhoto1.setOnClickListener(this);
        binding.ivPhoto2.setOnClickListener(this);

        binding.head.ivBack.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                save();
                break;
            case R.id.iv_photo1:
                isPhoto1 = true;
                choosePhoto();
                break;
            case R.id.iv_photo2:
                isPhoto1 = false;
                choosePhoto();
                break;
        }
    }

    /**
     * Validates in this order and stops at the first failure with a toast: name, ID number, bank
     * card, empty phone, phone format, then the two photos. A form with an empty name and no
     * photos therefore reports only the name.
     */
    private void save() {
        String userName = binding.etName.getText().toString().trim();
        String bankCard = binding.etCardNo.getText().toString().trim();
        String idNumber = binding.etIdNumber.getText().toString().trim();
        String userPhone = binding.etPhone.getText().toString().trim();

        if (DataUtil.isEmpty(userName)) {
            ToastUtil.toastShort(this, "姓名不能为空");
            return;
        }
        if (DataUtil.isEmpty(idNumber)) {
            ToastUtil.toastShort(this, "身份证号不能为空");
            return;
        }
        if (DataUtil.isEmpty(bankCard)) {
            ToastUtil.toastShort(this, "银行卡号不能为空");
            return;
        }
        if (DataUtil.isEmpty(userPhone)) {
            ToastUtil.toastShort(this, "手机号不能为空");
            return;
        }
        if (!DataUtil.isPhoneNumber(userPhone)) {
            ToastUtil.toastShort(this, "手机号格式不正确");
            return;
        }
        if (DataUtil.isEmpty(front)) {
            ToastUtil.toastShort(this, "请上传身份证国徽面");
            return;
        }
        if (DataUtil.isEmpty(back)) {
            ToastUtil.toastShort(this, "请上传身份证头像面");
            return;
        }

        // The photos travel inline as Base64 strings alongside the text fields, keyed by the
        // current user's number code.
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserRealName())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getNumber_code())
                .addParams("idcard_name", userName)
                .addParams("idcard_number", idNumber)
                .addParams("idcard_front", front)
                .addParams("idcard_back", back)
                .addParams("bank_card_number", bankCard)
                .addParams("bank_mobile", userPhone)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                        System.out.println(jsonObject.toString());
                        // The element's toString is compared, so a numeric 1 renders as 1 and
                        // matches, while a JSON string renders with quotes and falls to the
                        // failure branch.
                        if (jsonObject.get("code").toString().equals("1")) {
                            ToastUtil.toastShort(RealNameActivity.this, "认证成功");
                            // The flags on the cached user are updated locally and stored back, so
                            // other screens see the verified state without fetching it again.
                            UserInfo currentUser = MyApplication.getApp().getCurrentUser();
                            currentUser.getZc_user_info().setIs_idcard_verify_text("已认证");
                            currentUser.getZc_user_info().setIs_idcard_verify("1");
                            MyApplication.getApp().setCurrentUser(currentUser);
                            finish();
                        } else {
                            // The server's msg is shown when it is present and not JSON null. An
                            // absent, null or empty msg falls back to the generic failure text.
                            String msg = jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull() ? jsonObject.get("msg").getAsString() : "";
                            if (DataUtil.isEmpty(msg)) {
                                msg = "认证失败";
                            }
                            ToastUtil.toastShort(RealNameActivity.this, msg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_PHOTO is the album pick started in onRequestPermissionsResult.
        if (requestCode == GlobalConstant.CHOOSE_PHOTO) {
            choseAlbumReturn(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both read and write storage must be granted. If either is denied, the album simply does
        // not open and no message is shown.
        if (requestCode == 101) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, GlobalConstant.CHOOSE_PHOTO); // 打开相册
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out of the album, leaves the
     * current photo and its Base64 untouched.
     */
    private void choseAlbumReturn(int resultCode, Intent data) {
        //数据是使用Intent返回
        if (resultCode != RESULT_OK) {
            return;
        }
        imageUri = data.getData();
        imageFile = WonderfulUriUtils.getFileFromUri(this, imageUri);
        if (imageFile == null) {
            Toast.makeText(this, "图库文件返回异常", Toast.LENGTH_SHORT).show();
        } else {
            // Images whose size, as reported by ImageUtil, exceeds 3 * 1024 = 3072 are rejected
            // before decoding, and the slot keeps its previous value.
            long imageSize = ImageUtil.getImageSize(imageFile.getAbsolutePath());
            if (imageSize > 3 * 1024) {
                Toast.makeText(this, "图片太大，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            // Both previews are scaled to ivPhoto1's current width and height. The scaled bitmap
            // is only for display; the uploaded Base64 is read from the original file.
            bitmap = WonderfulBitmapUtils.zoomBitmap(bitmap, binding.ivPhoto1.getWidth(), binding.ivPhoto1.getHeight());
            if (isPhoto1) {
                binding.ivPhoto1.setImageBitmap(bitmap);
                front = ImageUtil.imageToBase64(imageFile.getAbsolutePath());
            } else {
                binding.ivPhoto2.setImageBitmap(bitmap);
                back = ImageUtil.imageToBase64(imageFile.getAbsolutePath());
            }

        }
    }
}
