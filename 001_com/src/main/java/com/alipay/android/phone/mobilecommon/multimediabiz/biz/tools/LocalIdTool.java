package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tools;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Local ids stand for local files where a page must not see the file's path: the same path always
 * gives the same id (its MD5), and an id given out in this process turns back into its path.
 */
public class LocalIdTool {
    private static final LocalIdTool INSTANCE = new LocalIdTool();

    private final ConcurrentHashMap<String, String> localIdPaths = new ConcurrentHashMap<String, String>();

    private LocalIdTool() {
    }

    public static LocalIdTool get() {
        return INSTANCE;
    }

    /** True when the string is a local id this tool gave out, and not a path or url. */
    public static boolean isLocalIdRes(String res) {
        return !TextUtils.isEmpty(res) && get().localIdPaths.containsKey(res);
    }

    /** The local id of the file at the path; null for an empty path. */
    public String encodeToLocalId(String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        String localId = MD5Utils.getMD5String(savePath);
        this.localIdPaths.put(localId, savePath);
        return localId;
    }

    /** The path of the local id; null when the id is unknown. */
    public String decodeToPath(String localId) {
        if (TextUtils.isEmpty(localId)) {
            return null;
        }
        return this.localIdPaths.get(localId);
    }
}
