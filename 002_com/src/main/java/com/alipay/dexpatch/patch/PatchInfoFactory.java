/*
 * Creates PatchInfo objects for patch files, caching one parsed instance per file MD5 so files
 * with identical content have their manifest parsed only once. A cache hit returns a new PatchInfo
 * bound to the caller's file, with the cached manifest data copied in and fresh lifecycle state.
 */
package com.alipay.dexpatch.patch;

import android.text.TextUtils;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: we create the patch instance via the factory and cache the intance for reuse.
 */
public class PatchInfoFactory {
    private static final Map<String, PatchInfo> patchCache = new ConcurrentHashMap<String, PatchInfo>();

    public PatchInfoFactory() {
    }

    /**
     * Parses via init first, so a failing parse propagates and caches nothing. If the MD5 is still
     * empty after one more attempt, the patch is returned uncached.
     */
    private static PatchInfo createAndCache(File file, String md5) {
        PatchInfo patch = new PatchInfo();
        patch.setPatchFile(file);
        patch.init();

        if (TextUtils.isEmpty(md5)) {
            md5 = DPFileUtil.getMD5(file);
        }

        if (!TextUtils.isEmpty(md5)) {
            patchCache.put(md5, patch);
            DPLogger.i("DexP.PatchInfoFactory", new StringBuilder("createPatch: put patch to cache map, md5:").append(md5).toString());
        }

        return patch;
    }

    public static PatchInfo getPatchInfo(File file) {
        // The class lock makes lookup-then-create atomic, so two callers with identical content
        // cannot both parse and overwrite each other's cache entry.
        synchronized (PatchInfoFactory.class) {
            String md5 = DPFileUtil.getMD5(file);
            if (TextUtils.isEmpty(md5)) {
                return createAndCache(file, null);
            } else {
                PatchInfo cachePatch = patchCache.get(md5);
                if (cachePatch != null) {
                    DPLogger.i("DexP.PatchInfoFactory", new StringBuilder("createPatch: hit cache, do copy, md5:").append(md5).toString());

                    // A copy is returned instead of the cached instance, so status, prepare future
                    // and prepared modules stay separate per caller.
                    PatchInfo patch = new PatchInfo();
                    patch.setPatchFile(file);
                    patch.copyInfo(cachePatch);

                    return patch;
                } else {
                    return createAndCache(file, md5);
                }
            }
        }
    }
}
