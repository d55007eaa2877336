/*
 * Serves the main-process side of the cross-process H5 interface. H5ProcessPipeline registers it
 * as the H5IpcServer bean, and H5ProcessProxy reaches it through an IPC proxy. Each call is handed
 * to the dev app list, the dev config, the NebulaBiz path helpers, the login provider, the network
 * manager or the launcher. String results are normalized so that a missing or empty value comes
 * back as "" rather than null. httpRequest is the one heavy method: it makes a blocking HTTP call,
 * unpacks a gzip body when needed, and packs status, headers and body as a JSON string inside a
 * Bundle.
 */
package com.alipay.mobile.nebulabiz.process;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.transport.h5.H5HttpUrlRequest;
import com.alipay.mobile.common.transport.h5.H5HttpUrlResponse;
import com.alipay.mobile.common.transport.h5.H5NetworkManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.appcenter.apphandler.H5DevAppList;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class H5IpcServerImpl implements H5IpcServer {
    private static final String TAG = "H5IpcServerImpl";

    @Override
    public boolean containDevAppId(String appId) {
        // True only when the dev app list holds this appId; no other lookup is done.
        return H5DevAppList.getInstance().contains(appId);
    }

    @Override
    public String decodeToPath(String encodeId) {
        String path = NebulaBiz.decodeToPath(encodeId);
        // Both null and empty results from the path decoder become "", so the caller in the other
        // process never has to check for null.
        return TextUtils.isEmpty(path) ? "" : path;
    }

    @Override
    public String encodeToLocalId(String path) {
        String encodId = NebulaBiz.encodeToLocalId(path);
        return TextUtils.isEmpty(encodId) ? "" : encodId;
    }

    @Override
    public String getAudioPathById(String audioId) {
        String audioPath = NebulaBiz.getAudioPath(audioId);
        return TextUtils.isEmpty(audioPath) ? "" : audioPath;
    }

    @Override
    public boolean getBooleanConfig(String key, boolean defValue) {
        boolean value = H5DevConfig.getBooleanConfig(key, defValue);
        // Every read is logged at debug level with both the key and the value it resolved to,
        // including the default when the key is unset.
        H5Log.d(TAG, "key " + key + " value:" + value);
        return value;
    }

    @Override
    public String getDevNbsv(String appId) {
        String nbsv = H5DevAppList.getInstance().getDevInfoNbsv(appId);
        return TextUtils.isEmpty(nbsv) ? "" : nbsv;
    }

    @Override
    public String getExtern_token() {
        // The login provider is looked up again on each call rather than cached, so a provider
        // registered later is picked up; with no provider the result is "".
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (null != loginProvider) {
            String s = loginProvider.getExtern_token();
            // Only whether the token is empty is logged, never the token itself, unlike the other
            // login getters, which log their value.
            H5Log.d(TAG, "getExtern_token isEmpty " + TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                s = "";
            }
            return s;
        }
        return "";
    }

    @Override
    public String getLoginId() {
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (null != loginProvider) {
            String s = loginProvider.getLoginId();
            H5Log.d(TAG, "getLoginId " + s);
            if (TextUtils.isEmpty(s)) {
                s = "";
            }
            return s;
        }
        return "";
    }

    @Override
    public String getNick() {
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (null != loginProvider) {
            String nick = loginProvider.getNick();
            H5Log.d(TAG, "nick " + nick);
            if (TextUtils.isEmpty(nick)) {
                nick = "";
            }
            return nick;
        }
        return "";
    }

    @Override
    public String getUserAvatar() {
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (null != loginProvider) {
            String s = loginProvider.getUserAvatar();
            H5Log.d(TAG, "getUserAvatar " + s);
            if (TextUtils.isEmpty(s)) {
                s = "";
            }
            return s;
        }
        return "";
    }

    @Override
    public String getUserId() {
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (null != loginProvider) {
            String s = loginProvider.getUserId();
            H5Log.d(TAG, "getUserId " + s);
            if (TextUtils.isEmpty(s)) {
                s = "";
            }
            return s;
        }
        return "";
    }

    @Override
    public String getVideoPathById(String videoId) {
        String videoPath = NebulaBiz.getVideoPath(videoId);
        return TextUtils.isEmpty(videoPath) ? "" : videoPath;
    }

    /**
     * Synchronous: the calling thread waits for the whole response. Any exception is caught and
     * turned into the fallback Bundle below, so the method never throws. This covers a null
     * headers map, a network failure, a bad gzip stream or an unknown charset.
     */
    @Override
    public Bundle httpRequest(final String url, final String method, final Map<String,String> headers, final byte[] data,
                              final long timeout, final String responseType, final String responseCharset) {
        try {
            H5NetworkManager networkManager = new H5NetworkManager(H5Utils.getContext());
            H5HttpUrlRequest httpUrlRequest = new H5HttpUrlRequest(url);
            httpUrlRequest.setRequestMethod(method);
            // headers must be non-null; a null map throws here and lands in the catch block.
            for (String key:headers.keySet()) {
                String value = headers.get(key);
                httpUrlRequest.addHeader(key,value);
                H5Log.d(TAG,"request headers " + key + " " + value);
            }

            // The user id header is added only when a provider exists and returns a non-empty id.
            // The fixed channel header after it is always added.
            String userId = "";
            H5LoginProvider loginProvider = (H5LoginProvider)H5Utils.getProvider(H5LoginProvider.class.getName());
            if (loginProvider != null) {
                userId = loginProvider.getUserId();
            }
            if (!TextUtils.isEmpty(userId)) {
                httpUrlRequest.addHeader("su584userid",userId);
            }
            httpUrlRequest.addHeader("su584channelapplet","Y");
            httpUrlRequest.setReqData(data);
            httpUrlRequest.setTimeout(timeout);
            httpUrlRequest.linkType = 1;

            // get() blocks until the enqueued request completes; the cast assumes the network
            // manager returns an H5HttpUrlResponse for an H5HttpUrlRequest.
            H5HttpUrlResponse httpUrlResponse = (H5HttpUrlResponse) networkManager.enqueue(httpUrlRequest).get();
            //response headers here
            JSONArray headerArray = new JSONArray();

            boolean gzip = false;
            // Each header value becomes its own one-key JSON object. For example, Set-Cookie with
            // values a and b yields [{"Set-Cookie":"a"},{"Set-Cookie":"b"}], keeping repeated
            // headers apart.
            Map<String,List<String>> map = httpUrlResponse.getHeader().toMultimap();
            for (String mapKey:map.keySet()) {
                List<String> mapValues = map.get(mapKey);

                boolean isContentEncoding = "Content-Encoding".equalsIgnoreCase(mapKey);
                for (String v:mapValues
                     ) {
                    H5Log.d(TAG,"handleResponse headers " + mapKey + " " + v);
                    if (isContentEncoding) {
                        // gzip is detected only when a Content-Encoding value equals "gzip",
                        // ignoring case; any other encoding leaves the body stream as it is.
                        if ("gzip".equalsIgnoreCase(v)) {
                            gzip = true;
                        }
                    }
                    JSONObject headerObject = new JSONObject();
                    headerObject.put(mapKey,v);
                    headerArray.add(headerObject);
                }
            }

            InputStream inputStream = httpUrlResponse.getInputStream();
            GZIPInputStream gzipInputStream = null;
            // When gzip is set, the raw stream is wrapped so the bytes read below are already
            // decompressed.
            if (gzip) {
                gzipInputStream = new GZIPInputStream(inputStream);
            }
            if (gzipInputStream != null) {
                inputStream = gzipInputStream;
            }

            Bundle bundle = new Bundle();
            JSONObject object = new JSONObject();
            object.put("statusCode", httpUrlResponse.getCode());
            object.put("header",headerArray);
            // The whole body is read into memory before any decoding.
            byte[] bs = H5Utils.readBytes(inputStream);
            String context = null;
            // Decoding order: "base64" wins over any charset, then an explicit charset, then the
            // platform default. For example, body bytes 0x68 0x69 with responseType "base64"
            // become "aGk=" on a single line, because NO_WRAP adds no line breaks.
            if ("base64".equals(responseType)) {
                context = Base64.encodeToString(bs,Base64.NO_WRAP);
            } else if (!TextUtils.isEmpty(responseCharset)){
                context = new String(bs,responseCharset);
            } else {
                context = new String(bs);
            }

            object.put("context", context);
            H5Log.d(TAG,object + "");
            // The caller reads a single string under "data" holding statusCode, header and
            // context.
            bundle.putString("data", object.toJSONString());
            return bundle;
        } catch (Exception e) {
            H5Log.e(TAG,e);
            Bundle bundle = new Bundle();
            JSONObject object = new JSONObject();
            // The failure result has a fixed statusCode of 12, an empty context and no header
            // array. Callers can tell it apart from a real response only by these fields.
            object.put("statusCode", 12);
            object.put("context", "");
            bundle.putString("data", object.toJSONString());
            return bundle;
        }
    }

    @Override
    public boolean isLogin() {
        H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (null != loginProvider) {
            // With no login provider this reports false rather than failing.
            boolean login = loginProvider.isLogin();
            H5Log.d(TAG,login+"");
            return login;
        }
        return false;
    }

    @Override
    public int process(Uri uri) {
        // Returns whatever the scheme service returns; this class adds no handling of its own.
        return NebulaBiz.goToSchemeService(uri);
    }

    @Override
    public void startApp(final String appId, final String params, final Bundle extra) {
        // Starts the app through the launcher's micro application context in the process where
        // this server runs.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(appId, params, extra);
    }
}
