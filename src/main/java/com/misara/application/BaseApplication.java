/*
 * Application singleton that runs startup and holds process-wide state. onCreate stores the
 * instance for getInstance, then sets up crash reporting, the MoxieSDK, analytics, the APK cache
 * folders, the channel string and FileUtils, in that order. Activities register through
 * addActivity and removeActivity so they can be finished in bulk. Lazily cached getters supply
 * channel, device and version strings. The cache-folder getters create their folder on demand and
 * return its path.
 */
package com.misara.application;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.library.utils.SystemDevice;
import com.library.utils.UIUtil;
import com.moxie.client.manager.MoxieSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.misara.api.BMHttpRequest;
import com.misara.home.model.entity.CreditFilterTitlesRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.Constans;
import com.misara.utils.FileUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends MultiDexApplication {
	private static BaseApplication instance = null;

	/**
	 * A LinkedList allows duplicates, so addActivity checks contains first. BaseActivity adds
	 * itself in onCreate and removes itself in onDestroy, so the list holds the activities that
	 * have not yet been destroyed.
	 */
	private List<Activity> activities = new LinkedList<Activity>();//用于存放所有启动的Activity的集合

	private String channelId;
	private String deviceId;
	private String versionName;//版本号
	String versionCode;//内部版本号

	private String channelInfo="";//渠道信息
	private int screenWidth;
	private int screenHeight;
	private CreditFilterTitlesRequestEntity.DataBean dataBean;//筛选条件的临时数据
	private String tempValue;//临时值


	@Override
	public void onCreate() {

		super.onCreate();
		// Must run before the init calls: initUmeng passes getInstance() to MobclickAgent, and
		// getInstance returns null until this line.
		instance = this;

		// initCrashReport reads getChannelId and getVersionName, so their caches are filled here
		// on first use.
		initCrashReport();//初始化异常信息采集器
		MoxieSDK.init(this);//初始化魔蝎SDK

		initUmeng();//初始化友盟
		initCacheDirectories();//初始化缓存目录
		initChannel();

		FileUtils.getInstance().init(this);
	}


	public String getChannelInfo() {
		return channelInfo;
	}

	public void initChannel() {
		try {
			PackageManager info = getPackageManager();
			if (info != null) {
				ApplicationInfo appInfo = info.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
				if (appInfo != null && appInfo.metaData != null) {
					channelInfo = appInfo.metaData.getString("UMENG_CHANNEL");
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Prefixes two string resources, for example "A", "B" and channel "x" give "A-B-x". If the
		// package lookup throws, channelInfo keeps "" and the result ends in "-".
		channelInfo = getResources().getString(R.string.android_name) + "-" + getResources().getString(R.string.application_name_type) + "-" + channelInfo;

	}


	/**
	 * Creates APKCAHEDIR under both the external and the internal cache folders, because
	 * getApkCacheDir may return either one and deleteApkFile clears both.
	 */
	private void initCacheDirectories() {
		//缓存目录
		File file = new File(getExternalCacheDir() + Constans.APKCAHEDIR);
		if (!file.exists()) {
			file.mkdirs();
		}

		File file2 = new File(getCacheDir() + Constans.APKCAHEDIR);
		if (!file2.exists()) {
			file2.mkdirs();
		}
	}


	public static BaseApplication getInstance() { return instance; }


	public void initCrashReport() {
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
		strategy.setAppChannel(getChannelId());
		strategy.setAppVersion(getVersionName());
		// Delay is in milliseconds: 20000 is 20 s.
		strategy.setAppReportDelay(20000);   //20s

		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
		ConfigUtils.setDebug(false);
	}

	public void initUmeng() {
		// 场景类型设置接口
		MobclickAgent.setScenarioType(getInstance(), MobclickAgent.EScenarioType.E_UM_NORMAL);
		MobclickAgent.openActivityDurationTrack(false); // 禁止默认的页面统计方式，这样将不会再自动统计Activity
		// Analytics debug output follows the same BMHttpRequest.ISBUG switch as the HTTP layer.
		MobclickAgent.setDebugMode(BMHttpRequest.ISBUG);
		UMConfigure.setLogEnabled(false);
		// SDK在统计Fragment时，需要关闭Activity自带的页面统计，
		// 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。

		UMConfigure.setEncryptEnabled(true);
	}


	/**
	 * Static, so it is shared process-wide; resetLoginState sets it back to true.
	 */
	public static boolean isFirstLogin = true;


	public void resetLoginState() {
		// Clearing must come first: if the first-login flag were written first, clear would wipe
		// it.
		ConfigUtils.clear(this);
		ConfigUtils.putfirstlogin(this, true);
		isFirstLogin = true;
		Constans.IS_IN_DETIAL = 2;//重置标志
	}


	//添加Activity到容器中
	public void addActivity(Activity activity) {
		// Skipping duplicates means one removeActivity call is enough to drop an activity.
		if (!activities.contains(activity)) {
			activities.add(activity);//把当前Activity添加到栈中
		}
	}

	//从容器中移除Activity
	public void removeActivity(Activity activity) {
		if (activities.contains(activity)) {
			activities.remove(activity);
		}
	}


	public List<Activity> getActivities() {
		return activities;
	}

	public void setActivities(List<Activity> activities) {
		// Replaces the list itself, so later add, remove and finish calls act on the caller's
		// list.
		this.activities = activities;
	}


	public void finishAllActivities() {

		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				// finish only requests closing; entries leave the list later through
				// BaseActivity.onDestroy, not in this loop.
				activity.finish();
			}
		}
	}


	/**
	 * 关闭指定Activity
	 *
	 * @param cls
	 */
	public void finishActivity(Class cls) {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {

				// Compares exact class names, so a subclass of cls is not matched, while every
				// open instance of cls is finished.
				if (TextUtils.equals(cls.getName(), activity.getClass().getName())) {
					activity.finish();
				}
			}
		}
	}

	public String getChannelId() {
		// Cached after the first non-empty result. An empty result is looked up again on the next
		// call. getAppDeviceId, getVersionName and getVersionCode work the same way.
		if (TextUtils.isEmpty(channelId)) {
			channelId = ApkUtils.getChannelId(getApplicationContext());
		}
		return channelId;
	}


	public String getUserToken() {
		// "" is passed as the fallback used when nothing is stored.
		return ConfigUtils.getUserToken(getApplicationContext(), "");
	}

	public String getAppUserId() {
		return ConfigUtils.getUserId(getApplicationContext(), "");
	}


	public String getDeviceModel() {
		Build build = new Build();
		return build.MODEL;
	}


	public String getAppDeviceId() {
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = SystemDevice.getDeviceId(getApplicationContext());
		}
		return deviceId;
	}

	public String getVersionName() {
		if (TextUtils.isEmpty(versionName)) {
			versionName = UIUtil.getAppVersionName(getApplicationContext());
		}
		// Logs on every call, including calls that were served from the cache.
		Log.i("infozzzzzzzz",""+versionName);
		return versionName;
	}

	public String getVersionCode() {
		if (TextUtils.isEmpty(versionCode)) {
			// The version code is turned into a String by appending "", so the emptiness check
			// above can serve as the cache test.
			versionCode = UIUtil.getAppVersionCode(getApplicationContext()) + "";
		}
		return versionCode;
	}


	/**
	 * Fed by BaseActivity.onCreate with the default display's pixel size each time an activity
	 * starts.
	 */
	public void setScreenSize(int w, int h) {
		screenWidth = w;
		screenHeight = h;
	}

	public int getScreenWidth() { return screenWidth; }

	public void setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; }

	public int getScreenHeight() { return screenHeight; }

	public void setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; }


	public String getApkCacheDir() {
		String apkCacheDir;
		// Prefers the external cache folder and falls back to internal storage when
		// getExternalCacheDir returns null.
		if (getExternalCacheDir() != null) {
			apkCacheDir = getExternalCacheDir().getAbsolutePath();
		} else {
			apkCacheDir = getCacheDir().getAbsolutePath();
		}
		StringBuilder bs = new StringBuilder(apkCacheDir).append(Constans.APKCAHEDIR);

		File file = new File(bs.toString());
		if (!file.exists()) {
			// mkdirs' result is not checked, so the path is returned even when the folder could
			// not be created.
			file.mkdirs();
		}
		return bs.toString();
	}

	public String getAdvCacheDir() {

		String advCacheDir;
		// Same external-first choice as getApkCacheDir, with ADVCAHEDIR appended.
		if (getExternalCacheDir() != null) {
			advCacheDir = getExternalCacheDir().getAbsolutePath();
		} else {
			advCacheDir = getCacheDir().getAbsolutePath();
		}


		StringBuilder bs = new StringBuilder(advCacheDir).append(Constans.ADVCAHEDIR);
		File file = new File(bs.toString());
		if (!file.exists()) {
			file.mkdirs();
		}
		return bs.toString();
	}

	public String getQrCodeCacheDir() {
		// Unlike the other getters, this path lies under the shared external storage root plus
		// "/sdzj", not the app's cache.
		String qrcodeCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdzj";

		StringBuilder bs = new StringBuilder(qrcodeCacheDir).append(Constans.QRCODECAHEDIR);
		File file = new File(bs.toString());
		if (!file.exists()) {
			file.mkdirs();
		}
		return bs.toString();
	}


	public void deleteApkFile(String name) {
		// The file is removed from both cache folders, since getApkCacheDir may have written it to
		// either one.
		File apkFile = new File(getCacheDir() + Constans.APKCAHEDIR, name);
		if (apkFile.exists()) {
			apkFile.delete();
		}
		File apkFile2 = new File(getExternalCacheDir() + Constans.APKCAHEDIR, name);
		if (apkFile2.exists()) {
			apkFile2.delete();
		}
	}

	public void setDataBean(CreditFilterTitlesRequestEntity.DataBean dataBean) {
		// Held only in this object's memory, so screens can pass filter data between them; it is
		// lost if the process ends.
		this.dataBean = dataBean;
	}

	public CreditFilterTitlesRequestEntity.DataBean getDataBean() {
		return dataBean;
	}


	public void setTempValue(String str) {
		this.tempValue = str;
	}

	public String getTempValue() {
		return tempValue;
	}

}
