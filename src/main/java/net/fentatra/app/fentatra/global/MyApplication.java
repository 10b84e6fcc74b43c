/*
 * Process-wide application object that other code reaches through the static app field once
 * onCreate has run. It keeps the current user in memory and mirrors it to a serialized file.
 * Startup loads the file, setCurrentUser stores the user and writes it, and the synchronized
 * methods keep writes from interleaving. It also tracks open activities so closeActivity can
 * finish them, lazily builds one shared video cache proxy, and can start an ad SDK.
 */
package net.fentatra.app.fentatra.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.bean.UserInfo;
import net.fentatra.app.fentatra.utils.WonderfulFileUtils;

public class MyApplication extends Application {

    private HttpProxyCacheServer proxy;

    /**
     * Assigned in onCreate; before that both this field and getApp return null, so static helpers
     * such as getProxy must not run earlier.
     */
    public static MyApplication app;

    public static MyApplication getApp() {
        return app;
    }

    /**
     * Filled by addActivity and emptied by removeActivity; closeActivity only reads it.
     */
    private List<Activity> activityList = new ArrayList<>();

    private UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getApp and getProxy work as soon as the application exists.
        app = this;

        getCurrentUserFromFile();

    }

    private void initTTA() {
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .asyncInit(true)
                        .build(),
                //可选，初始化回调，建议调用
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        System.out.println("穿山甲广告初始化成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        System.out.println("穿山甲广告初始化失败：" + code + ", " + msg);
                    }
                });
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = MyApplication.app;
        // Builds the proxy on the first call and returns the same instance on later calls; the
        // context argument is not used, because the application itself is passed to the builder.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Caps the disk cache at 1024 * 1024 * 1024 bytes, which is 1 GiB.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    /**
     * 加入到组件列表中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Takes a destroyed activity out of the list, so the list holds only live ones.
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 退出程序
     */
    public void closeActivity() {
        // Activities that are already finishing are skipped, so finish is requested once per
        // activity; the list itself is not cleared here.
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 设置当前用户
     *
     * @param userInfo
     */
    public synchronized void setCurrentUser(UserInfo userInfo) {
        // Memory is updated before saving, so passing null clears the user and saveCurrentUser
        // deletes the file.
        this.userInfo = userInfo;
        saveCurrentUser();
    }

    /**
     * 获取当前用户
     *
     * @return
     */
    public UserInfo getCurrentUser() {
        return userInfo;
    }

    /**
     * 从本地文件中读取当前用户信息
     */
    public void getCurrentUserFromFile() {
        try {
            // A missing file throws FileNotFoundException, which is only logged and leaves
            // userInfo unchanged (null at startup). The streams are closed whatever happens.
            File file = new File(WonderfulFileUtils.getLongSaveDir(this, "User"), "user.info");
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                // Assigned only after readObject returns, so an IOException or
                // ClassNotFoundException leaves the previous value in place. A stored null becomes
                // an empty UserInfo.
                userInfo = (UserInfo) objectInputStream.readObject();
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将当前用户信息保存到本地
     */
    public synchronized void saveCurrentUser() {
        try {
            File file = WonderfulFileUtils.getLongSaveFile(this, "User", "user.info");
            // With no user there is nothing to persist, so any stale file is removed and the next
            // startup loads no user.
            if (userInfo == null) {
                if (file.exists()) {
                    file.delete();
                }
                return;
            }
            // Creates the parent directories and the file first so the FileOutputStream below can
            // open the path.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates the file, so each save replaces the old contents with a
            // single serialized UserInfo.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                objectOutputStream.writeObject(userInfo);
                objectOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除当前用户
     */
    public synchronized void deleteCurrentUser() {
        File file = WonderfulFileUtils.getLongSaveFile(this, "User", "user.info");
        // The file is deleted only when no user is set in memory; while a user is present this
        // method changes nothing.
        if (userInfo == null) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
