/*
 * Profile screen that shows the avatar, nickname and phone from the stored user and links to
 * real-name verification, addresses, the privacy page and customer service. Saving posts the
 * nickname, and on code 0 it copies the returned nickname and avatar into the stored user and
 * closes the screen. Logout and account cancellation each use a confirm dialog that is built once
 * and reused. Both end the same way: closing activities through MyApplication, deleting and
 * clearing the current user, and opening login. Cancellation does this only after the server
 * returns code 0. A picked gallery image comes back through onActivityResult and is shown
 * compressed in the avatar view.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.databinding.ActivityPersonInfoBinding;
import net.fentatra.app.fentatra.global.GlobalConstant;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.ui.WebViewActivity;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.WonderfulBitmapUtils;
import net.fentatra.app.fentatra.utils.WonderfulUriUtils;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPersonInfoBinding binding;

    /**
     * Both dialogs are created on their first tap and reused after that.
     */
    private AlertDialog cancellationDialog;
    private AlertDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_person_info_title);
        binding.head.top.setVisibility(View.VISIBLE);
        setFullscreen(true, false);

        Glide.with(this).load(MyApplication.getApp().getCurrentUser().getAvatar()).into(binding.ivImg);
        binding.etNickName.setText(MyApplication.getApp().getCurrentUser().getNickname());
        // Places the cursor after the existing nickname so the user can edit it directly.
        binding.etNickName.setSelection(MyApplication.getApp().getCurrentUser().getNickname().length());

        // Gender, reset-password and account rows are hidden with GONE. Their click listeners are
        // still set below, but views that are GONE cannot be tapped.
        binding.tvSex.setVisibility(View.GONE);
        binding.ivSexImg.setVisibility(View.GONE);
        binding.group.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);

        binding.tvResetPwd.setVisibility(View.GONE);
        binding.divider5.setVisibility(View.GONE);
        binding.ivResetPwdImg.setVisibility(View.GONE);

        binding.etPhone.setText(MyApplication.getApp().getCurrentUser().getMobile());

        binding.tvAccount.setVisibility(View.GONE);
        binding.ivAccountImg.setVisibility(View.GONE);
        binding.divider4.setVisibility(View.GONE);

        binding.tvAddress.setOnClickListener(this);
        binding.tvResetPwd.setOnClickListener(this);
        binding.tvRealName.setOnClickListener(this);
        binding.tvAddImg.setOnClickListener(this);
        binding.tvAccount.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvAccountCancellation.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.tvCustomer.setOnClickListener(this);

        // The group was hidden above, and this listener has an empty body.
        binding.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running in onResume means the status is read again on return from RealNameActivity.
        // Since setOnClickListener makes a view clickable, this has to run after onCreate to
        // switch the row off. Only "0" keeps the row tappable, and both branches show
        // is_idcard_verify_text.
        if ("0".equals(MyApplication.getApp().getCurrentUser().getZc_user_info().getIs_idcard_verify())) {
            binding.tvRealName.setClickable(true);
            binding.tvRealNameText.setText(MyApplication.getApp().getCurrentUser().getZc_user_info().getIs_idcard_verify_text());
        } else {
            binding.tvRealName.setClickable(false);
            binding.tvRealNameText.setText(MyApplication.getApp().getCurrentUser().getZc_user_info().getIs_idcard_verify_text());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_img:
                choosePhoto();
                break;
            case R.id.tv_finish:
                save();
                break;
            case R.id.tv_real_name:
                startActivity(new Intent(this, RealNameActivity.class));
                break;
            case R.id.tv_reset_pwd:
                startActivity(new Intent(this, RestPwdActivity.class));
                break;
            case R.id.tv_account:
                startActivity(new Intent(this, WithdrawalAccountActivity.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.tv_logout:
                if (logoutDialog == null) {
                    createLogoutDialog();
                }
                logoutDialog.show();
                break;
            case R.id.tv_account_cancellation:
                if (cancellationDialog == null) {
                    createCancellationDialog();
                }
                cancellationDialog.show();
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The "type" extra set to 2 is what WebViewActivity receives for the privacy
                // entry.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, CustomerActivity.class));
                break;
        }
    }

    // 退出登陆对话框
    private void createLogoutDialog() {
        logoutDialog = new AlertDialog.Builder(this)
                .setMessage("确定要退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Other activities are closed, the stored user is deleted and the
                        // in-memory user is cleared before login starts, so no screen is left
                        // holding the old session.
                        MyApplication.getApp().closeActivity();
                        MyApplication.getApp().deleteCurrentUser();
                        MyApplication.getApp().setCurrentUser(null);
                        startActivity(new Intent(PersonInfoActivity.this, LoginPwdActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    // 注销账号对话框
    private void createCancellationDialog() {
        cancellationDialog = new AlertDialog.Builder(this)
                .setMessage("确定要注销账号？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCancellation();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    // 注销账号
    private void accountCancellation() {
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getAccountCancellation())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);
                        try {
                            Gson gson = new Gson();
                            JsonObject obj = gson.fromJson(response, JsonObject.class);
                            // A missing or JSON-null msg becomes an empty string, which shows no
                            // toast.
                            String msg = obj.has("msg") && !obj.get("msg").isJsonNull() ? obj.get("msg").getAsString() : "";

                            if (!DataUtil.isEmpty(msg)) {
                                ToastUtil.toastShort(PersonInfoActivity.this, msg);
                            }

                            int code = obj.get("code").getAsInt();
                            // Cancellation treats code 0 as success, unlike the team requests,
                            // where success is 1.
                            if (0 == code) {
                                MyApplication.getApp().closeActivity();
                                MyApplication.getApp().deleteCurrentUser();
                                MyApplication.getApp().setCurrentUser(null);
                                startActivity(new Intent(PersonInfoActivity.this, LoginPwdActivity.class));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 保存
    private void save() {
        String nickName = binding.etNickName.getText().toString().trim();

        // An empty nickname is stopped locally with a prompt and never sent.
        if (DataUtil.isEmpty(nickName)) {
            ToastUtil.toastShort(this, "请输入昵称");
            return;
        }

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getPersonalSave())
                .addParams("nickname", nickName)
                .addParams("birthday", "2012-1-1")
                .addParams("gender", MyApplication.getApp().getCurrentUser().getGender_text())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        Gson gson = new Gson();
                        JsonObject obj = gson.fromJson(response, JsonObject.class);
                        System.out.println(obj.toString());

                        // This compares the raw JSON text: a numeric 0 prints as "0" and matches,
                        // while a string "0" prints with quotes and does not match.
                        if (obj.get("code").toString().equals("0")) {
                            ToastUtil.toastShort(PersonInfoActivity.this, "修改成功");

                            // Only the nickname and avatar are copied onto the local user, and
                            // every other local field is kept.
                            UserInfo userInfo = new Gson().fromJson(obj.get("data"), UserInfo.class);
                            UserInfo userInfoLocal = MyApplication.getApp().getCurrentUser();
                            userInfoLocal.setNickname(userInfo.getNickname());
                            userInfoLocal.setAvatar(userInfo.getAvatar());
                            MyApplication.getApp().setCurrentUser(userInfoLocal);
                            finish();
                            return;
                        }

                        JsonElement msgElement = obj.get("msg");
                        // The generic failure text is used when msg is absent, JSON null or empty.
                        String msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
                        if (msg == null || msg.length() == 0) {
                            msg = "保存失败";
                        }

                        ToastUtil.toastShort(PersonInfoActivity.this, msg);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101 is handled here, and the gallery opens only when both read and
        // write storage permissions are granted. Otherwise nothing happens.
        if (requestCode == 101) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent chosePhotoIntent = new Intent(Intent.ACTION_PICK);
                chosePhotoIntent.setType("image/*");
                // CHOOSE_PHOTO must match the check in onActivityResult.
                startActivityForResult(chosePhotoIntent, GlobalConstant.CHOOSE_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code are ignored.
        if (requestCode == GlobalConstant.CHOOSE_PHOTO) {
            choseAlbumReturn(resultCode, data);
        }
    }

    // 从相册中选择照片返回结果
    private void choseAlbumReturn(int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, leaves the avatar unchanged.
        switch (resultCode) {
            case RESULT_OK:
                imageUri = data.getData();
                imageFile = WonderfulUriUtils.getFileFromUri(this, imageUri);
                // A URI that cannot be turned into a file shows a toast. Otherwise the file at its
                // absolute path is compressed and shown in the avatar view.
                if (imageFile == null) {
                    Toast.makeText(this, "图库文件返回异常", Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap bitmap = WonderfulBitmapUtils.bitmapCompress(this.imageFile.getAbsolutePath());
                    binding.ivImg.setImageBitmap(bitmap);
                }
                break;
            default:
        }
    }

}
