package com.alipay.mobile.nebula.process;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

/**
 * What an H5 page running in another process asks of the main process over IPC: the signed-in
 * user, config values, local ids of media files, HTTP requests, schemes and app starts.
 */
public interface H5IpcServer {

    boolean containDevAppId(String appId);

    String decodeToPath(String encodeId);

    String encodeToLocalId(String path);

    String getAudioPathById(String audioId);

    boolean getBooleanConfig(String key, boolean defValue);

    String getDevNbsv(String appId);

    String getExtern_token();

    String getLoginId();

    String getNick();

    String getUserAvatar();

    String getUserId();

    String getVideoPathById(String videoId);

    /** Runs the request in the main process; the response comes back in the bundle. */
    Bundle httpRequest(String url, String method, Map<String, String> headers, byte[] data, long timeout,
                       String responseType, String responseCharset);

    boolean isLogin();

    int process(Uri uri);

    void startApp(String appId, String params, Bundle extra);
}
