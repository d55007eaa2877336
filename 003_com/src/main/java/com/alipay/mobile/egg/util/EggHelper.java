/*
 * Provides file-system and preference helpers for the egg feature. Cache paths resolve to external
 * storage when it is mounted and to the internal cache otherwise, with a nested
 * "eggconfig/eggconfig" folder beneath. The full path is computed once and kept in
 * sEggRootCachePath. String settings live in the "com.alipay.mobile.egg" preferences group under
 * keys prefixed with a fixed "CACHE-USERID", and each write commits at once.
 */
package com.alipay.mobile.egg.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.Date;

public class EggHelper {
    public static int DEFAULT_YEAR = 70;
    public static final String TAG = "EggMgr";
    public static final String EGG_CONFIG_FLODER = "eggconfig";
    public static final String EGG_CONFIG_LIST = "egg_config_list";
    public static final String EGG_CONFIG_VERSION = "egg_config_version";
    public static final String EGG_CONFIG_NEXT_VERSION = "egg_config_next_version";
    public static final int    EGG_DEFAULT_DURATION = 5000;
    /**
     * Set on the first call to getEmoiCacheFullPath and reused afterwards, ending in a separator.
     */
    public static String sEggRootCachePath = null;

    public EggHelper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public static File getCacheDir(Context context) {
        /**
         * 数据的优先级关系 1）有SD卡的话，存储到SD卡上面 2）没有SD卡的话，存储到手机本地空间 data/data/xxx/cache中
         */
        final File cacheDir;
        /**
         * 有些手机有SD卡，但无法读写SD卡，通过检测SD卡的状态来确认SD卡是否可用，如果不可用则使用 data/data/xxx/cache
         */
        if (isCanUseSDCard()) {
            // getExternalCacheDir can return null, in which case null is returned and no directory
            // is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                cacheDir = context.getExternalCacheDir();
            } else {
                cacheDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/cache/");
            }
        } else {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Returns the inner eggconfig folder when both levels exist or can be made, otherwise the
     * cache root itself, which can be null.
     */
    public static File getEggCacheRootFile() {
        File cacheRootFile = EggHelper.getCacheDir(LauncherApplicationAgent.getInstance().getApplicationContext());
        File eggFile = new File(cacheRootFile , EGG_CONFIG_FLODER);
        if(eggFile.exists() || eggFile.mkdir()){
        	File eggRootFile = new File(eggFile ,EGG_CONFIG_FLODER);
            if(eggRootFile.exists() || eggRootFile.mkdir()){
            	return eggRootFile;
            }
        }
        
        return cacheRootFile;
    }

    public static String getEmoiCacheFullPath() {
        if (null == sEggRootCachePath) {
            File rootFile = getEggCacheRootFile();
            // Null only when the cache root was null and the nested folders could not be made; the
            // internal cache directory is used then.
            if (rootFile == null) {
                rootFile = LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir();
            }
            sEggRootCachePath = rootFile.getAbsolutePath();
            // Example: ".../cache/eggconfig/eggconfig" becomes ".../cache/eggconfig/eggconfig/".
            if (null != sEggRootCachePath && !sEggRootCachePath.endsWith(File.separator)) {
                sEggRootCachePath += File.separator;
            }
        }
        return sEggRootCachePath;
    }
    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        // Also returns false when the File cannot be built, such as for a null path, which throws
        // NullPointerException inside the try.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {

            return false;
        }
        return true;
    }
    public static boolean isCanUseSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    /**
     * Returns the cached path with its trailing separator after making sure the folder exists, or
     * null if anything throws.
     */
    public static String getEggRootFolderPath() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getEmoiCacheFullPath());
            File file = new File(stringBuilder.toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            return stringBuilder.toString();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("egg", e);
            return null;
        }
    }
    public static String getEggImagePath(String imgName) {
       // The folder path already ends in a separator, so "star" gives
       // ".../eggconfig/eggconfig//star.png".
       return getEggRootFolderPath() + File.separator +imgName +".png";
    }

    public static String getString(String key) {
        String userId = getUserIdForCache();
        key = userId + key;
        // A missing key yields "" rather than null, which callers here test with
        // StringUtils.isEmpty.
        return getAPSharedPreferences().getString(key, "");
    }
    public static String getUserIdForCache() {
        // The prefix is a constant and does not depend on which user is signed in.
        return "CACHE-" + "USERID";
    }
    public static void remove(String key) {
        String userId = getUserIdForCache();
        key = userId + key;
        getAPSharedPreferences().remove(key);
        getAPSharedPreferences().commit();
    }
    /**
     * Inclusive window check that returns true when either bound is null. Example: with start 1000
     * and end 2000, now 2000 gives true and now 2001 gives false.
     */
    public static boolean isAtTime(EggEffectGroup eggEffectGroup){
    	boolean bRet = true;
    	Date startTime = eggEffectGroup.getStartTime();
    	Date endTime = eggEffectGroup.getEndTime();
    	long nowTime = System.currentTimeMillis();
    	
    	if(startTime != null && endTime != null){
	    	bRet = !( startTime.getTime() > nowTime || nowTime > endTime.getTime());
    	}
    	return bRet;
    }

    public static void setString(String key, String value) {
        String userId = getUserIdForCache();
        key = userId + key;
        getAPSharedPreferences().putString(key, value);
        getAPSharedPreferences().commit();
    }

    private static APSharedPreferences getAPSharedPreferences() {
        return SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.mobile.egg");
    }
}
