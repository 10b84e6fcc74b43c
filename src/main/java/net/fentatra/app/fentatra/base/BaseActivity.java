/*
 * Base activity that adds each instance to the application's activity list on create and removes
 * it on destroy, where it also dismisses and clears the shared loading dialog. Subclasses pick one
 * of two bar styles. The two immersive helpers lay content under transparent system bars and
 * optionally hide them. setStatusBarColor gives the status bar a solid color instead and picks
 * dark or light icons from that color's luminance. Other helpers cover photo picking behind a
 * storage permission check, the application's video cache proxy, a resend-code countdown, an
 * underline-free link span, and ad SDK setup.
 */
package net.fentatra.app.fentatra.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.global.GlobalConstant;
import net.fentatra.app.fentatra.global.MyApplication;
import net.fentatra.app.fentatra.view.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
	protected File imageFile;
	protected Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses must call super.onCreate so the activity is added to the application's list;
		// onDestroy takes it out again.
		MyApplication.getApp().addActivity(this);
	}


	/**
	 * 沉浸式设置
	 *
	 * @param showStatusBar  false时隐藏状态栏
	 * @param showNavigation false时隐藏导航栏
	 */
	protected void setFullScreenStatusBarWhite(boolean showStatusBar, boolean showNavigation) {
		// The two branches differ only in SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar.
		// LAYOUT_FULLSCREEN and LAYOUT_STABLE let content draw under the bar in both cases, and
		// IMMERSIVE_STICKY makes bars swiped into view hide again.
		int flags;
		if (!showStatusBar)
			flags = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
		else
			flags = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// The navigation bar is hidden by adding one flag to whichever set was chosen above.
		if (!showNavigation)
			flags = flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		// setSystemUiVisibility replaces every earlier flag on the decor view, so the last helper
		// called decides the bar state.
		getWindow().getDecorView().setSystemUiVisibility(flags);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();

		// A transparent color lets content laid out under the bars show through them.
		setNavigationStatusColor(Color.TRANSPARENT);
	}


	/**
	 * 沉浸式设置 ： 全屏，状态栏使用深色图标
	 *
	 * @param showStatusBar  false时隐藏状态栏
	 * @param showNavigation false时隐藏导航栏
	 */
	protected void setFullscreen(boolean showStatusBar, boolean showNavigation) {
		// Same flag sets as setFullScreenStatusBarWhite, plus LIGHT_STATUS_BAR, which asks for
		// dark status bar icons over light content.
		int flags;
		if (!showStatusBar)
			flags = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
		else
			flags = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

		if (!showNavigation)
			flags = flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

		getWindow().getDecorView().setSystemUiVisibility(flags);

		if (getSupportActionBar() != null)
			getSupportActionBar().hide();

		setNavigationStatusColor(Color.TRANSPARENT);
	}

	/**
	 * 设置状态栏和虚拟按键
	 *
	 * @param color the color
	 */
	private void setNavigationStatusColor(int color) {
		// The window must draw the system bar backgrounds for the two color setters below to have
		// any effect.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setNavigationBarColor(color);//导航栏背景
		getWindow().setStatusBarColor(color);
	}


	/**
	 * 设置状态栏背景颜色以及字体颜色
	 *
	 * @param color the color
	 */
	protected void setStatusBarColor(int color) {
		// Clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so the status bar is shown again and
		// content is laid out below it, undoing window-level fullscreen flags.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN; //清除全屏标志
		getWindow().setAttributes(params);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// The argument is a color resource id, not a color value, so it is resolved through
		// getResources before use.
		getWindow().setStatusBarColor(getResources().getColor(color));
		// Replacing the visibility flags here also drops any immersive flags set earlier. Example:
		// white has luminance 1.0, so the bar gets dark icons; black has 0, so it gets light ones.
		if (isLightColor(getResources().getColor(color))) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
	}

	/**
	 * 判断是否是浅色
	 *
	 * @param color the color
	 * @return the boolean
	 */
	private boolean isLightColor(int color) {
		double brightness = ColorUtils.calculateLuminance(color);
		// Luminance runs from 0 to 1 and is truncated after scaling: 0.55 gives 5 (false), 0.65
		// gives 6 (true).
		return (int) (brightness * 10) > 5;
	}


	/**
	 * 动态权限
	 */
	protected void choosePhoto() {
		// Permission is requested only when neither storage permission is granted. Subclasses
		// handle request code 101 in onRequestPermissionsResult and request code CHOOSE_PHOTO in
		// onActivityResult. The picker does not open by itself after a grant.
		if (ContextCompat.checkSelfPermission(BaseActivity.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(BaseActivity.this,
						Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK);
			// ACTION_PICK with an image MIME type lets the user choose from any gallery app.
			intent.setType("image/*");
			startActivityForResult(intent, GlobalConstant.CHOOSE_PHOTO);
		}
	}


	/**
	 * 获取缓存实例
	 *
	 * @return
	 */
	protected HttpProxyCacheServer getProxy() {
		// Delegates to the application's shared cache server, looked up with this activity as
		// context.
		return MyApplication.getProxy(this);
	}

	/**
	 * Countdown for a code-request button: each tick disables the TextView and shows the whole
	 * seconds left, and finishing re-enables it with the original label.
	 */
	public class TimeCount extends CountDownTimer {
		private TextView view;

		public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
			super(millisInFuture, countDownInterval);
			this.view = view;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			view.setClickable(false);
			view.setEnabled(false);
			// Integer division truncates, so 59 400 ms left shows "59 s".
			view.setText(String.valueOf(millisUntilFinished / 1000) + " s");
		}

		@Override
		public void onFinish() {
			view.setClickable(true);
			view.setEnabled(true);
			view.setText(getString(R.string.activity_login_code));
		}
	}

	//去除下划线（在TextView中的link标签）
	public class NoUnderlineSpan extends UnderlineSpan {
		/**
		 * super sets the link color and turns underlining on, so the underline is switched off
		 * only after that call.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}
	}


	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity is torn down. The stored instance is set to
		// null only afterwards, so the next getInstance call works from a fresh state.
		LoadingDialog.getInstance(BaseActivity.this).dismiss();
		super.onDestroy();
		LoadingDialog.setInstance(null);
		MyApplication.getApp().removeActivity(this);
	}

	protected void initTTA() {
		// Initializes the ad SDK asynchronously, with debug logging on and single-process mode.
		// Success or failure is only printed, so callers cannot tell whether initialization
		// finished.
		TTAdSdk.init(this,
				new TTAdConfig.Builder()
						.appId("YOUR_PANGLE_APP_ID")
						.useTextureView(true) //使用TextureView控件播放视频
						.appName(getString(R.string.app_name))
						.titleBarTheme(1)
						.allowShowNotify(true) //是否允许sdk展示通知栏提示
						.debug(true) //打开调试日志
						.directDownloadNetworkType(4)
						.supportMultiProcess(false) //是否支持多进程，true支持
						.asyncInit(true) //异步初始化sdk
						.build(),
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


}
