package com.alipay.mobile.hotpatch.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.taobao.hotpatch.patch.PatchParam;

import java.util.List;

/**
 * The hot patch's trace log: patch loads, failed patch classes and exceptions, under the
 * "Hotpatch" tag unless the caller names its own.
 */
public final class LogUtil {
    private static final String TAG = "Hotpatch";

    public static void logException(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().error(tag, e);
    }

    /**
     * A patch is asked for: its identifier (the patch file), version and signature.
     */
    public static void logLoadPatch(String identifier, String version, String sign) {
        LoggerFactory.getTraceLogger().info(TAG, "loadPatch identifier: " + identifier + ", version: " + version + ", sign: " + sign);
    }

    /**
     * The outcome of a patch load, with the status code of PatchResult.
     */
    public static void logLoadPatch(boolean success, int status, String reason, Throwable error) {
        if (success) {
            LoggerFactory.getTraceLogger().info(TAG, "loadPatch success, status: " + status + ", " + reason);
        } else {
            LoggerFactory.getTraceLogger().error(TAG, "loadPatch fail, status: " + status + ", " + reason, error);
        }
    }

    /**
     * The outcome of running the patch classes; failedPatchs names those that threw.
     */
    public static void logLoadPatchCallback(boolean allFailed, PatchParam patchParam, List<String> failedPatchs) {
        LoggerFactory.getTraceLogger().warn(TAG, "patch callbacks allFailed: " + allFailed + ", failed: " + failedPatchs
                + ", content: " + (patchParam == null ? null : patchParam.contentMap));
    }
}
