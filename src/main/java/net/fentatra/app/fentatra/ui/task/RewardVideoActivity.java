/*
 * Checks runtime permissions on creation and opens the ad tools screen once they are granted.
 * Phone state and coarse location are always checked. Read and write storage are checked only when
 * the manifest declares them. Anything missing is requested with code 1024. In the result, a full
 * grant opens the tools screen; otherwise the user gets a toast and the app settings page, and
 * this activity finishes. The reward video helpers form a second path. onADLoad marks the ad as
 * loaded and calls showVideo, which shows the ad only if isAdValid confirms both load and
 * validity. The other ad callbacks are empty.
 */
package net.fentatra.app.fentatra.ui.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.union.tools.ToolsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.databinding.ActivityRewardVideoBinding;
import net.fentatra.app.fentatra.utils.ToastUtil;

/**
 * 检查所需权限，通过后打开广告工具页<br/>
 */
public class RewardVideoActivity extends BaseActivity implements RewardVideoADListener {

    private ActivityRewardVideoBinding binding;
    private RewardVideoAD rewardVideoAD;
    /**
     * Set true in onADLoad and read by showVideo.
     */
    protected boolean isLoadSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        checkAndRequestPermission();
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // The declared list lets the storage permissions be skipped when the manifest does not ask
        // for them.
        List<String> permissions = getPermissionsInManifest();
        // Example: READ_EXTERNAL_STORAGE is not granted and not declared, so it is not requested.
        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && permissions != null && permissions.size() > 0 && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && permissions != null && permissions.size() > 0 && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (lackedPermission.size() == 0) {   // 说明权限都已经通过，可以做你想做的事情去
            openToolsActivity();
        } else {    // 应用还有权限没有通过，我们先把他请求下来吧
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Code 1024 is the one onRequestPermissionsResult checks for.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * 获取清单中声明的权限列表
     */
    private List<String> getPermissionsInManifest() {
        String[] requestedPermissions;
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            requestedPermissions = packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            requestedPermissions = null;
        }
        return Arrays.asList(requestedPermissions);
    }

    /**
     * 判断是否所有的权限都已经授予了
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array passes, because no entry is denied.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, takes the else branch.
        if (requestCode == 1024 && verifyPermissions(grantResults)) {
            openToolsActivity();
        } else {
            ToastUtil.toastShort(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            try {
                // Opens this app's details page in system settings. The finally block finishes the
                // activity whether or not the page opened.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                finish();
            }
        }
    }

    private void openToolsActivity() {
        startActivity(new Intent(this, ToolsActivity.class));
    }


    private void getRewardVideoAD() {
        if (rewardVideoAD == null) {
            // Created only once; this activity receives the ad callbacks.
            rewardVideoAD = new RewardVideoAD(this, "", this);    // 此处的Activity仅用于展示广告，用户可自行选择实现
            rewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    System.out.println("on complete success");
                }
            });
            // The verification options are attached when the ad object is created.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setUserId("")
                    .setCustomData("")
                    .build();
            rewardVideoAD.setServerSideVerificationOptions(options);
        }
    }

    private LoadAdParams getLoadAdParams() {
        // Custom key-value pairs are passed as dev extra through LoadAdParams.
        Map<String, String> map = new HashMap<>();
        map.put("custom_key", "reward_video");
        map.put("staIn", "com.qq.e.demo");
        map.put("thrmei", "29232329");
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(map);
        return loadAdParams;
    }

    /**
     * Warns if nothing is loaded yet. Otherwise it reports the result when no validation is asked
     * for or the ad is invalid, and it returns adValid in every case. Example: loaded, valid and
     * needValidate true gives no toast and returns true.
     */
    private boolean isAdValid(boolean loadSuccess, boolean adValid, boolean needValidate) {
        if (!loadSuccess) {
            ToastUtil.toastShort(this, "请加载广告成功后再进行校验");
        } else if (!needValidate || !adValid) {
            ToastUtil.toastShort(this, "广告" + (adValid ? "有效" : "无效"));
        }
        return adValid;
    }

    private void showVideo() {
        // The null check comes first, so isValid is never called on a missing ad.
        if (isAdValid(isLoadSuccess, rewardVideoAD != null && rewardVideoAD.isValid(), true)) {
            rewardVideoAD.showAD(this);
        }
    }

    @Override
    public void onADLoad() {
        System.out.println("广告加载成功");
        // Type 0 logs the video duration; type 1 logs the extra info entry under mp.
        if (rewardVideoAD.getRewardAdType() == 0) {
            System.out.println("video duration = " + rewardVideoAD.getVideoDuration());
        } else if (rewardVideoAD.getRewardAdType() == 1) {
            System.out.println("testExtraInfo:" + rewardVideoAD.getExtraInfo().get("mp"));
        }

        // Set before showVideo so that isAdValid passes its load check.
        isLoadSuccess = true;

        showVideo();
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> data) {
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onADClose() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onError(AdError error) {
    }
}
