package com.jaltanex.qd.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.baidu.frontia.FrontiaApplication;
import com.jaltanex.bangbang.data.UserDataManager;
import com.jaltanex.bangbang.net.BangHttpConfig;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.MuidUser;
import com.jaltanex.qd.entity.UserDetail;
import com.jaltanex.qd.service.BDPushMessageReceiver;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.service.LocService;
import com.jaltanex.qd.util.ConfigLoader;
import com.jaltanex.qd.util.CrashHandler;
import com.jaltanex.qd.util.DebugUtil;
import com.jaltanex.qd.util.PreferenceStore;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mirezo.capture.ViewImageCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds process-wide state in static fields, so every component shares the same activity and
 * fragment maps.
 */
public class CrApplication extends Application {
    public static Context appContext;
    public static IWXAPI wxApi;
    public static int mode = 1;
    public static String tag = null;
    /**
     * Stays 1 if the package lookup in initVersionInfo fails.
     */
    public static int versionCode = 1;
    /**
     * 1 = logged in with a complete profile, 2 = profile still to be made up, 0 = not yet checked.
     */
    public static int loginState = 0;
    /**
     * Client IP sent as clientip/rip with QQ and Weibo posts.
     */
    public static String currentUid = null;
    public static Map<String, Activity> activityMap = new HashMap<>();
    public static Map<String, Fragment> fragmentMap = new HashMap<>();
    private Intent constantsServiceIntent;
    private Intent locServiceIntent;
    /**
     * Controls only whether the handler is installed. CrashHandler.enabled is set to true either
     * way.
     */
    boolean crashHandlerEnabled = true;
    public UserDetail userDetail = null;
    public Map<String, String> configMap = null;

    private void initPush() {
        BDPushMessageReceiver.bindEnabled = true;
        FrontiaApplication.initFrontiaApplication(appContext);
    }

    private void loadLoginUser() {
        // If nothing is stored, the ConstantsPool login fields keep their previous values.
        MuidUser user = (MuidUser) new PreferenceStore<>(this, "login_data").get("loginuser");
        if (user != null) {
            ConstantsPool.accountName = user.getMuid();
            ConstantsPool.accountToken = user.getUsername();
        }
    }

    private void registerWeChat() {
        String appId = getString(R.string.WeChatAppID);
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.registerApp(appId);
    }

    private void startServices() {
        try {
            constantsServiceIntent = new Intent(this, ConstantsPool.class);
            locServiceIntent = new Intent(this, LocService.class);
            startService(constantsServiceIntent);
            startService(locServiceIntent);
        } catch (Exception e) {
            // a service that fails to start is ignored
        }
    }

    private void initConfig() {
        ViewImageCache.cacheFile = new File(getExternalCacheDir() + "/upload");
        try {
            // If reading fails, configMap stays null.
            configMap = ConfigLoader.getInstance(this).loadConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initCrashHandler() {
        CrashHandler.enabled = true;
        if (crashHandlerEnabled) {
            CrashHandler.getInstance().init(this);
        }
    }

    private void runStartupTask() {
        // Runs off the main thread, so it may overlap with initUserData and later startup work.
        new Thread(new StartupTask(this)).start();
    }

    private void initUserData() {
        // Runs only when loadLoginUser restored a muid. Init is called only while userDetail is
        // null, but refresh and sync run every time.
        if (ConstantsPool.accountName != null) {
            if (userDetail == null) {
                UserDataManager.init(this);
            }
            UserDataManager.refresh();
            UserDataManager.sync();
        }
    }

    private void initVersionInfo() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
            // Follows the debuggable flag of the installed package.
            DebugUtil.debuggable = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // All three configs get the same version string. If getPackageInfo throws, none of
            // them is set.
            HttpConfig.setAppVersion(String.valueOf(versionCode));
            BangHttpConfig.setAppVersion(String.valueOf(versionCode));
            ServerConfig.setAppVersion(String.valueOf(versionCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getActivity(String key) {
        return activityMap.get(key);
    }

    public Activity putActivity(String key, Activity activity) {
        return activityMap.put(key, activity);
    }

    public Fragment putFragment(String key, Fragment fragment) {
        return fragmentMap.put(key, fragment);
    }

    public void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
        // 10 MB
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache()).diskCacheSize(10485760).threadPoolSize(5).defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(config);
    }

    public Fragment getFragment(String key) {
        return fragmentMap.get(key);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first because initPush hands appContext to the push service.
        appContext = this;
        initPush();
        initVersionInfo();
        loadLoginUser();
        initImageLoader();
        registerWeChat();
        startServices();
        initConfig();
        initCrashHandler();
        runStartupTask();
        // Kept after loadLoginUser, which fills in the muid this step checks.
        initUserData();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        stopService(locServiceIntent);
        stopService(constantsServiceIntent);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        super.onTerminate();
        appContext = null;
        stopService(locServiceIntent);
        stopService(constantsServiceIntent);
        System.gc();
        System.runFinalization();
    }
}
