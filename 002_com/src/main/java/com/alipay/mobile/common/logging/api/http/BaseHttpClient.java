package com.alipay.mobile.common.logging.api.http;

import android.content.Context;

import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * The HTTP client the logging SDK sends its uploads through; the app supplies its own subclass.
 * One client runs one request at a time and keeps its response until the next one.
 */
public abstract class BaseHttpClient {

    public BaseHttpClient() {
    }

    public BaseHttpClient(String url, Context context) {
    }

    public abstract void setUrl(String url);

    public abstract void setContext(Context context);

    public abstract HttpResponse synchronousRequestByGET(Map map);

    public abstract HttpResponse synchronousRequestByPOST(byte[] requestContent, Map headers);

    /** -1 when not known. */
    public abstract long getRequestLength();

    public abstract int getResponseCode();

    public abstract String getResponseContent();

    /** -1 when not known. */
    public abstract long getResponseLength();

    /** Releases the request and response that the last call left open. */
    public abstract void closeStreamForNextExecute();
}
