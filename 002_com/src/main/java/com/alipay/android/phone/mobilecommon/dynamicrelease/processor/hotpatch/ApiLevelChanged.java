/*
 * Checks whether the Android API level has changed since it was last recorded in the
 * "DynamicRelease" preferences, and if it has, wipes all hotpatch state before normal patching
 * goes ahead. On first run it only records the current level and reports no change. On a later
 * mismatch it resets the logged hotpatch version to "0", cleans patches through the PatchManager,
 * clears the preferences, deletes the cache file and calls HotpatchProcessor.clearHotpatchState.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alipay.euler.andfix.patch.PatchManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;

public final class ApiLevelChanged {

    public static final String KEY_API_LEVEL = "Build.VERSION.SDK_INT";

    /**
     * 处理版本发生了变化的问题
     *
     * @param ctx
     * @return true 表示版本发生了改变，进行了版本变更处理，否则没有版本变更，正常的热补逻辑即可
     */
    public static boolean processApiLevelChanged(Context ctx, PatchManager patchManager) {
        final SharedPreferences preferences = ctx.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        int saved;
        final int current = Build.VERSION.SDK_INT;
        boolean apiLevelChanged = false;

        if (preferences.contains(KEY_API_LEVEL)) {
            // The default is never used because the key was just checked to exist.
            saved = preferences.getInt(KEY_API_LEVEL, current);
            if (current != saved) {
                apiLevelChanged = true;
            }
        } else {
            preferences.edit().putInt(KEY_API_LEVEL, current).apply();  // 第一次运行，不触发此回调，异步写入
        }
        TraceLogger.d("DynamicRelease", "apiLevelChanged=" + apiLevelChanged + (apiLevelChanged ? ", goto clear hotpatch things." : "."));
        if (apiLevelChanged) {
            // 版本发生了改变，先把当前状态设置为未打热补
            LoggerFactory.getLogContext().setHotpatchVersion("0");
            patchManager.cleanPatches(false);
            // 清除sp
            final SharedPreferences.Editor edit = preferences.edit().clear();
            edit.apply();

            // 删除热补缓存文件
            File hotpatchCacheFile = new File(ctx.getFilesDir(), "hotpach.cache");
            if (hotpatchCacheFile.exists()) {
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "clearHotpatchState() : " + hotpatchCacheFile);
                boolean deleteSucc = hotpatchCacheFile.delete();
                if (!deleteSucc) {
                    // A failed delete is retried when the VM exits.
                    hotpatchCacheFile.deleteOnExit();
                }
            }
            HotpatchProcessor.clearHotpatchState(ctx);
        }

        return apiLevelChanged;
    }
}
