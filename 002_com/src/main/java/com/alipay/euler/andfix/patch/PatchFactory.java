/*
 * Builds Patch objects from archive files and keeps them in a process-wide map keyed by each
 * file's MD5. An archive whose hash is already cached is copied from the cached Patch instead of
 * being parsed again by init(). The whole lookup-or-build step holds the class lock, so concurrent
 * callers cannot both build and cache the same hash.
 */
package com.alipay.euler.andfix.patch;

import android.text.TextUtils;

import com.alipay.euler.andfix.files.FileUtil2;
import com.alipay.euler.andfix.log.LogUtil2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于创建Patch对象, 相同md5的补丁, 只有createPatch()第一次调用的时候会去解析生成Patch对象, 之后的直接从缓存拷贝.
 */
public class PatchFactory {

    /**
     * Maps MD5 strings to Patch objects; nothing shown here ever removes an entry.
     */
    private static final Map patchCache = new ConcurrentHashMap();

    public static Patch createPatch(File archiveFile) {
        synchronized (PatchFactory.class) {
            Patch result = null;

            String fileMd5 = FileUtil2.getFileMd5(archiveFile);
            if (TextUtils.isEmpty(fileMd5)) {
                result = buildPatch(archiveFile, null);
            } else {
                Patch patch = (Patch) patchCache.get(fileMd5);
                if (patch != null) {
                    // 已有, 且相同md5, 直接拷贝
                    LogUtil2.info("PatchFactory", "createPatch: hit cache, do copy, md5:" + fileMd5);
                    // The copy gets the caller's archive file set first, and copyFrom then fills
                    // it from the cached entry.
                    Patch copyResult = new Patch();
                    copyResult.setFile(archiveFile);
                    copyResult.copyFrom(patch);
                    result = copyResult;
                } else {
                    result = buildPatch(archiveFile, fileMd5);
                }
            }

            return result;
        }
    }

    private static Patch buildPatch(File archiveFile, String fileMd5) {
        Patch patch = new Patch();
        patch.setFile(archiveFile);
        patch.init();
        // If the hash was empty before init, it is computed once more; if it is still empty, the
        // patch is returned without being cached.
        if (TextUtils.isEmpty(fileMd5)) {
            fileMd5 = FileUtil2.getFileMd5(archiveFile);
        }
        if (!TextUtils.isEmpty(fileMd5)) {
            patchCache.put(fileMd5, patch);
            LogUtil2.info("PatchFactory", "createPatch: put patch to cache map, md5:" + fileMd5);
        }

        return patch;
    }
}
