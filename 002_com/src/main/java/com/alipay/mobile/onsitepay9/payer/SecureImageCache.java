/*
 * Keeps a display state in the secure data store and in app-private files. update lazily loads the
 * last stored flags and strings into the static state, compares incoming values with it, and
 * queues writes through putSecureString. putSecureString starts the security manager on first use
 * and hands each write to a SecureDataWriteTask. Images are saved as PNG files whose names come
 * from MD5Util.encrypt of their key. Reads run synchronously on the caller's thread and writes run
 * asynchronously, while the in-memory state changes at once.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.ReusableBitmapDrawable;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;

import java.io.FileOutputStream;

public final class SecureImageCache {
    /**
     * Loaded from the secure store on the first update call and compared against on later calls;
     * null until then.
     */
    static CachedState state;

    /**
     * Shared with SecureDataWriteTask; it is null until the first read or write and stays null
     * after a failed start, so each later call tries again.
     */
    static SecurityGuardManager securityManager;

    /**
     * Returns a manager only when the initializer reports 0; a non-zero code or any exception is
     * logged and yields null.
     */
    private static SecurityGuardManager createSecurityManager(Application app) {
        SecurityGuardManager securityGuardManager = null;
        try {
            int result = SecurityGuardManager.getInitializer().initialize(app);
            if (result != 0) {
                LoggerFactory.getTraceLogger().error("StandAloneHelper", "无线保镖初始化失败，错误码：" + result);
            } else {
                securityGuardManager = SecurityGuardManager.getInstance(app);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StandAloneHelper", "无线保镖初始化异常：" + e.getMessage());
        }
        return securityGuardManager;
    }

    /**
     * Synchronous read; returns null when the manager or store component is unavailable or when
     * the read throws.
     */
    private static String getSecureString(String key) {
        String stringData = null;
        if (securityManager == null) {
            securityManager = createSecurityManager(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        IDynamicDataStoreComponent comp = securityManager == null ? null : securityManager.getDynamicDataStoreComp();
        if (comp != null) {
            try {
                stringData = comp.getStringDDpEx(key, 0);
            } catch (SecException e) {
                LoggerFactory.getTraceLogger().error("StandAloneHelper", String.format("无线保镖读数据异常：%s %d", key, e.getErrorCode()));
            }
        }
        return stringData;
    }

    /**
     * Writes the bitmap as a PNG into app-private storage under the given name in mode 0, which
     * replaces any existing file; any failure is swallowed.
     */
    private static void saveBitmap(Bitmap bitmap, String str) {
        FileOutputStream stream = null;
        try {
            Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
            stream = context.openFileOutput(str, 0);
            boolean compress2 = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            LoggerFactory.getTraceLogger().debug("StandAloneHelper", "writeBitmap: bitmap=" + bitmap + ", name=" + str + ", result=" + compress2);
            stream.flush();
            stream.close();
        } catch (Throwable th2) {
            // ignore
        } finally {
            IOUtil.closeStream(stream);
        }
    }

    private static void putSecureString(String key, String value) {
        new StringBuilder("put ").append(key).append(" ").append(value);
        if (securityManager == null) {
            securityManager = createSecurityManager(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        // The write is only queued, so this returns before the value is stored.
        new SecureDataWriteTask(key, value).execute(new Object[0]);
    }

    // Persists the given state in the secure store, writing only what changed
    public static void update(boolean enabled, String imageKey, Drawable image, String textKey, boolean hasExtra, String extraKey, Drawable extraImage, boolean showFlag, String showText) {
        boolean withBusQR = true;
        // The first call loads every flag and string from the store; a flag is true only when its
        // stored text is exactly "true", so a missing value reads as false.
        if (state == null) {
            CachedState cached = new CachedState();
            cached.enabled = "true".equals(getSecureString("p"));
            cached.imageKey = getSecureString("q");
            cached.textKey = getSecureString("s");
            cached.hasExtra = "true".equals(getSecureString("m"));
            cached.extraKey = getSecureString("n");
            cached.showFlag = "true".equals(getSecureString("t"));
            cached.showText = getSecureString("u");
            cached.busQrCode = "true".equals(getSecureString("v"));
            cached.image = null;
            cached.extraImage = null;
            state = cached;
        }
        if (enabled != state.enabled) {
            state.enabled = enabled;
            String s = "p";
            String str = enabled ? "true" : "false";
            putSecureString(s, str);
        }
        // While enabled, the image file and key r are written on every call, even when imageKey is
        // unchanged.
        if (enabled) {
            if (!TextUtils.equals(imageKey, state.imageKey)) {
                state.imageKey = imageKey;
                putSecureString("q", imageKey);
            }
            if (!TextUtils.equals(textKey, state.textKey)) {
                state.textKey = textKey;
                putSecureString("s", textKey);
            }
            // The file name is derived from imageKey and stored under key r, so the saved file can
            // be located from the store.
            String strEcneypt = MD5Util.encrypt(imageKey);
            LoggerFactory.getTraceLogger().debug("StandAloneHelper", "writeBitmap: name=" + imageKey);
            if (image instanceof ReusableBitmapDrawable) {
                saveBitmap(((ReusableBitmapDrawable) image).getBitmap(), strEcneypt);
            } else {
                saveBitmap(((BitmapDrawable) image).getBitmap(), strEcneypt);
            }
            putSecureString("r", strEcneypt);
        }
        if (hasExtra != state.hasExtra) {
            state.hasExtra = hasExtra;
            String str2 = hasExtra ? "true" : "false";
            putSecureString("m", str2);
        }
        // Unlike imageKey, extraKey and key o are written on each call while hasExtra is set,
        // without comparing against the state.
        if (hasExtra) {
            putSecureString("n", extraKey);
            String strEncypt = MD5Util.encrypt(extraKey);
            if (extraImage instanceof ReusableBitmapDrawable) {
                saveBitmap(((ReusableBitmapDrawable) extraImage).getBitmap(), strEncypt);
            } else {
                saveBitmap(((BitmapDrawable) extraImage).getBitmap(), strEncypt);
            }
            putSecureString("o", strEncypt);
        }
        if (showFlag != state.showFlag) {
            state.showFlag = showFlag;
            String s2 = "t";
            String str3 = showFlag ? "true" : "false";
            putSecureString(s2, str3);
        }
        // The text is only compared and stored while showFlag is set; turning the flag off leaves
        // the old text in both state and store.
        if (showFlag && !TextUtils.equals(showText, state.showText)) {
            state.showText = showText;
            putSecureString("u", showText);
        }
        // The bus QR flag comes from the config switches, not from the arguments: switches present
        // with busQrCodeSwitch on give true, and null switches give false.
        OspSwitches switches = ConfigUtilBiz.readOspSwitches();
        if (switches == null || !switches.busQrCodeSwitch) {
            withBusQR = false;
        }
        if (state.busQrCode != withBusQR) {
            state.busQrCode = withBusQR;
            putSecureString("v", withBusQR ? "true" : "false");
        }
    }
}
