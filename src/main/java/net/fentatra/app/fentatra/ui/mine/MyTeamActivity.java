/*
 * Shows the signed-in user's team and lets the user send gold coins to a team member. Creation
 * first checks for a current user and otherwise sends the user to the password login screen. After
 * that it fills the avatar, name and balance from the stored user and starts an asynchronous team
 * request that fills the counts and the friend list. The list adapter calls onGiveGold with a
 * friend's code, which opens a dialog built once and saves that code in userCode. The dialog's
 * confirm button goes through onClick to giveGold, which posts both codes and the amount, and a
 * successful reply writes the new balance to the screen and to the stored user.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.fentatra.app.fentatra.LoginPwdActivity;
import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.adapter.InviteFriendListAdapter;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.TeamFriend;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.databinding.ActivityMyTeamBinding;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.DensityUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONException;

/**
 * Implementing both listeners lets one onClick serve the back arrow, the invite button and the two
 * dialog buttons, while the adapter reports give-gold taps through onGiveGold.
 */
public class MyTeamActivity extends BaseActivity implements View.OnClickListener, InviteFriendListAdapter.GiveGoldListener {

    private ActivityMyTeamBinding binding;
    private InviteFriendListAdapter adapter;
    /**
     * The dialog and its amount field stay null until the first onGiveGold call builds them, and
     * the same instances are reused after that.
     */
    private AlertDialog dialog;
    private EditText etGold;
    /**
     * Set each time the dialog opens and read by giveGold as the recipient code.
     */
    private String userCode; // 对方的唯一码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_my_team_title);

        // This guard must run before any getCurrentUser() dereference below, and the return stops
        // the rest of onCreate once login has been started.
        if (MyApplication.getApp().getCurrentUser() == null) {
            startActivity(new Intent(this, LoginPwdActivity.class));
            finish();
            return;
        }

        binding.ivIcon.setBorderWidth(DensityUtils.dp2px(this, 4));
        Glide.with(this).load(MyApplication.getApp().getCurrentUser().getAvatar()).into(binding.ivIcon);
        String nickName = MyApplication.getApp().getCurrentUser().getNickname();

        // A null or empty nickname falls back to the mobile number, so the name line is not left
        // blank.
        if (nickName == null || nickName.length() == 0) {
            nickName = MyApplication.getApp().getCurrentUser().getMobile();
        }
        binding.tvName.setText(nickName);
        binding.tvAmount.setText(MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_gold_coin());
        // The request runs asynchronously, so the zero counts set just below stay on screen until
        // a reply with code 1 replaces them.
        getTeam();
        binding.tvInvited.setText(String.format(getString(R.string.activity_my_team_invited), 0));
        binding.tvOnline.setText(String.format(getString(R.string.activity_my_team_online), 0));

        adapter = new InviteFriendListAdapter(this);
        adapter.setListener(this);
        binding.lv.setAdapter(adapter);

        binding.tvInviteFriends.setOnClickListener(this);
        binding.head.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel and tv_ok belong to the give-gold dialog layout and are wired to this listener
        // in initDialog.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_friends:
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_ok:
                giveGold();
                break;
        }
    }

    @Override
    public void onGiveGold(String userCode) {
        if (dialog == null) {
            initDialog();
        }

        // Clearing the field on every open keeps the amount from the previous transfer from
        // carrying over.
        etGold.setText("");
        dialog.show();
        this.userCode = userCode;

        System.out.println("*** " + MyApplication.getApp().getCurrentUser().getNumber_code());
        System.out.println("*   " + this.userCode);
    }

    private void initDialog() {
        // The view is inflated with no parent because the AlertDialog hosts it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_give_gold, null);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        etGold = view.findViewById(R.id.et_gold);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    // 赠送金币
    private void giveGold() {
        // Only emptiness is checked here, and the trimmed text is sent as the amount as it stands.
        String count = etGold.getText().toString().trim();

        if (DataUtil.isEmpty(count)) {
            ToastUtil.toastShort(this, "请输入转增金币");
            return;
        }

        // The dialog closes only after the empty check passes, so an empty entry leaves it open to
        // be corrected.
        dialog.dismiss();

        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getGiveGold())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getNumber_code())
                .addParams("user_number_code_give", userCode)
                .addParams("gold_coin_number", count)
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);
                        Gson gson = new Gson();
                        JsonObject obj = gson.fromJson(response, JsonObject.class);
                        String msg = obj.get("msg").getAsString();

                        // A non-empty msg is shown whether the transfer succeeded or failed.
                        if (!DataUtil.isEmpty(msg)) {
                            ToastUtil.toastShort(MyTeamActivity.this, msg);
                        }

                        int code = obj.get("code").getAsInt();
                        // Code 1 means success, and data holds the sender's new balance as an
                        // integer. For example, data 70 shows "70" and stores "70" on the current
                        // user.
                        if (1 == code) {
                            int gold = obj.get("data").getAsInt();
                            binding.tvAmount.setText(String.valueOf(gold));

                            UserInfo userInfo = MyApplication.getApp().getCurrentUser();
                            userInfo.getZc_user_info().setUser_gold_coin(String.valueOf(gold));
                            // The changed user object is handed back through setCurrentUser so
                            // later getCurrentUser readers see the new balance.
                            MyApplication.getApp().setCurrentUser(userInfo);
                        }
                    }
                });
    }


    // 获取团队信息
    private void getTeam() {
        WonderfulOkhttpUtils.postJson()
                .url(UrlFactory.getUserTeam())
                .addParams("user_number_code", MyApplication.getApp().getCurrentUser().getZc_user_info().getUser_number_code())
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) throws JSONException {
                        System.out.println(response);

                        // All parsing sits in this try, so a missing field or malformed reply is
                        // only printed and the placeholder counts stay on screen.
                        try {
                            Gson gson = new Gson();
                            JsonObject obj = gson.fromJson(response, JsonObject.class);
                            int code = obj.get("code").getAsInt();
                            if (1 == code) {
                                // data.user_info is a JSON array that is re-serialized and parsed
                                // into TeamFriend objects, and count_all and count_online from the
                                // same data object fill the two headers.
                                String userInfoJson = obj.get("data").getAsJsonObject().get("user_info").toString();
                                List<TeamFriend> list = gson.fromJson(userInfoJson, new TypeToken<List<TeamFriend>>() {
                                }.getType());
                                // Gson returns null for a JSON null array, and in that case the
                                // counts and the list are left unchanged.
                                if (null != list) {
                                    binding.tvInvited.setText(String.format(getString(R.string.activity_my_team_invited), obj.get("data").getAsJsonObject().get("count_all").getAsInt()));
                                    binding.tvOnline.setText(String.format(getString(R.string.activity_my_team_online), obj.get("data").getAsJsonObject().get("count_online").getAsInt()));
                                    adapter.setData(list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
