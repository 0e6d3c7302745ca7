/*
 * Runs one background job per task for the current account: either fetching the current user's
 * details or downloading the avatar image into a per-account cache folder. The job is chosen by
 * two flags set in the constructor, and load() picks the user fetch first. onPostExecute stores
 * user data on the application, or hands the downloaded file path to AvatarFileLoader. The decoded
 * avatar lives in static fields shared with AvatarFileLoader: a strong reference plus a
 * weak-reference map keyed by avatarKey. showAvatar tries that memory first, then the file, and
 * falls back to a download. refreshPaths must run after the account changes, so that the key,
 * folder and URL follow the new account.
 */
package com.jaltanex.bangbang.avatar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.UserDetail;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.FileDownloader;
import com.jaltanex.qd.util.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.tsz.afinal.core.AsyncTask;

/**
 * 后台任务：下载头像或获取用户数据。
 */

public class AppInitializer extends AsyncTask<Void, Integer, Object> {
    
    /**
     * Set only by the three-argument constructor. The no-argument constructor leaves both false,
     * so load() then returns null and onPostExecute does nothing.
     */
    private boolean fetchUser, downloadAvatar;
    /**
     * The last view passed to showAvatar. It is static, so every task shares it, and a finished
     * download fills this view rather than any view of its own.
     */
    private static ImageView avatarView;
    /**
     * Used as the file name inside avatarDir, so the file path repeats the folder name. For
     * example, a cacheDir of "/c" and account "42" give "/c/42/avatar/avatar".
     */
    private static String avatarDirName = "avatar";
    /**
     * Computed once when the class loads; only refreshPaths recomputes it for another account.
     */
    public static String avatarDir = ConstantsPool.cacheDir + "/" + ConstantsPool.accountName + "/avatar";
    /**
     * This is computed once, when the class loads, from the logged-in uid. It stays null if the
     * uid is not a number, until refreshPaths() runs.
     */
    public static String avatarUrl = initialAvatarUrl();
    
    /**
     * A uid of "123" gives AvatarUrls.urlFor(123), which ends in "123.png".
     */
    private static String initialAvatarUrl() {
        try {
            return AvatarUrls.urlFor(Integer.parseInt(LoginChecker.getUid()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
    Context context;
    /**
     * Set only when the context is an Activity or an Application. Both branches cast to
     * CrApplication.
     */
    CrApplication app;
    /**
     * The key for bitmapCache, rebuilt from accountName here, in the constructor, in refreshPaths
     * and in showAvatar, so lookups follow the current account.
     */
    static String avatarKey = "avatar_" + ConstantsPool.accountName;
    
    public AppInitializer() {
        avatarKey = "avatar_" + ConstantsPool.accountName;
    }
    
    /**
     * The three-argument form is the one the static helpers use, with exactly one flag set each
     * time.
     */
    public AppInitializer(Context context, boolean needUser, boolean needAvatar) {
        super();
        this.context = context;
        this.fetchUser = needUser;
        this.downloadAvatar = needAvatar;
        if (context instanceof Activity) {
            app = (CrApplication) ((Activity) context).getApplication();
        } else if (context instanceof Application) {
            app = (CrApplication) context;
        }
    }
    
    /**
     * Rebuilds the key, folder and URL from accountName. Unlike initialAvatarUrl, the parseInt
     * here is not caught, so an accountName that is not a number throws NumberFormatException.
     */
    public static void refreshPaths() {
        avatarKey = "avatar_" + ConstantsPool.accountName;
        avatarDir = ConstantsPool.cacheDir + "/" + ConstantsPool.accountName + "/avatar";
        avatarUrl = AvatarUrls.urlFor(Integer.parseInt(ConstantsPool.accountName));
        AppInitializer.log("更新头像路径：" + avatarDir);
        AppInitializer.log("更新头像URL：" + avatarUrl);
    }
    
    public static void downloadAvatar(Context context) {
        // Only the download flag is set, so load() takes the avatar branch.
        new AppInitializer(context, false, true).execute();
    }
    
    /**
     * 登录后初始化：刷新用户数据并下载头像（两个任务，因为 load() 只做其中一件）。
     */
    public static void init(Context context) {
        fetchUserInfo(context);
        downloadAvatar(context);
    }
    
    /*
     * 存储头像，便于快速取得
     */
    static Bitmap avatarBitmap;
    /**
     * The weak references can be cleared by the garbage collector, so get() on a present key may
     * return null.
     */
    static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<String, WeakReference<Bitmap>>();
    
    /**
     * Stores the bitmap both as the strong field and as a weak entry under the current key.
     */
    public static void setBitmap(Bitmap bitmap) {
        avatarBitmap = bitmap;
        bitmapCache.put(avatarKey, new WeakReference<Bitmap>(bitmap));
    }
    
    /**
     * Static and synchronized, so calls lock on the class. The lookup order is the static bitmap,
     * then the weak map, then reading the file.
     */
    synchronized public static void showAvatar(ImageView view) {
        avatarKey = "avatar_" + ConstantsPool.accountName;
        log(">>>>>>>getAvatar>>>>>>>");
        // Remembered so that a download started later by AvatarFileLoader can fill this view.
        avatarView = view;
        if (avatarBitmap == null) {
            log("*****静态变量 mBitmapAvatar为空");
            if (bitmapCache.containsKey(avatarKey)) {
                log("^^^^^软引用中 mBitmapWeakMap存在");
                avatarBitmap = bitmapCache.get(avatarKey).get();
                view.setImageBitmap(avatarBitmap);
                view.invalidate();
            } else {
                log("^^^^^软引用中 mBitmapWeakMap不存在，需要读取文件");
                // If the file is missing or cannot be decoded, AvatarFileLoader starts a download.
                new AvatarFileLoader(view, getAvatarFilePath()).execute();
            }
        } else {
            view.setImageBitmap(avatarBitmap);
            view.invalidate();
        }
    }
    
    static void log(String log) {
        Logger.warn("RefreshUserdata", log);
    }
    
    /**
     * Recycles the strong bitmap and any bitmap still held weakly under the current key, then
     * empties the map and the field. After this, showAvatar must read the file again.
     */
    public static void releaseBitmaps() {
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
        }
        if (bitmapCache != null) {
            if (bitmapCache.get(avatarKey) != null) {
                if (bitmapCache.get(avatarKey).get() != null) {
                    bitmapCache.get(avatarKey).get().recycle();
                }
                bitmapCache.get(avatarKey).clear();
            }
            bitmapCache.clear();
        }
        avatarBitmap = null;
        System.gc();
        System.runFinalization();
    }
    
    /**
     *  1. 刷新用户数据
     * @param context
     */
    public static void fetchUserInfo(Context context) {
        // Only the user flag is set, so load() fetches the user and downloads nothing.
        new AppInitializer(context, true, false).execute();
        
    }
    
    
    /**
     * Removes only the file. Bitmaps still held in memory keep being shown until releaseBitmaps
     * runs.
     */
    public static void deleteCachedFile() {
        File file = new File(getAvatarFilePath());
        if (file.exists()) {
            file.delete();
        }
    }
    
    private static String getAvatarFilePath() {
        return avatarDir + "/" + avatarDirName;
    }
    
    /**
     * Exceptions are returned, not thrown, so onPostExecute can branch on the result's type. A
     * UserDetail, a String path or an Exception can come back, and null comes back when neither
     * flag is set.
     */
    protected synchronized Object load(Void... conditions) {
        Object obj = null;
        if (fetchUser) {
            try {
                obj = UserApi.getCurrentUser();
            } catch (Exception e) {
                obj = e;
            }
        } else if (downloadAvatar) {
            // 1.下载头像
            AppInitializer.log("~~~~~~开始下载>>>>>>   ");
            FileDownloader executor = FileDownloader.getInstance(avatarDir, true);
            // The folder and file name match getAvatarFilePath, which is where AvatarFileLoader
            // later reads from.
            executor.setFileName(avatarDirName);
            try {
                String avatar = executor.download(avatarUrl, null);
                obj = avatar;
                AppInitializer.log("~~~~~~下载完毕>>>>>>   " + avatar);
            } catch (Exception e) {
                e.printStackTrace();
                obj = e;
            }
        }
        return obj;
    }
    
    @Override
    protected Object doInBackground(Void... conditions) {
        return load((Void[]) conditions);
    }
    
    /**
     * Runs the branches on the result's type. Both a UserDetail and a String can never arrive
     * together, because load() returns one object.
     */
    @Override
    synchronized protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof UserDetail) {
            // 2. 用户数据下载完毕
            app.userDetail = (UserDetail) result;
            // The pending count is copied from the user's Uamount field.
            ConstantsPool.pendingCount = ((UserDetail) result).Uamount;
        }
        if (result instanceof String) {
            // 3.头像数据下载完毕
            AppInitializer.log("~~~~~~下载完毕，去读取文件>>>>>>    " + result);
            // Shown in the view showAvatar last asked for; without one there is nothing to fill.
            if (avatarView != null) {
                new AvatarFileLoader(avatarView, (String) result).execute();
            }
        }
        
        if (result instanceof Exception) {
            AppInitializer.log("EEEEEE无法下载头像");
        }
    }
    
}
