/*
 * Strategy for fetching one URL with its parameters; HttpUtils reads the integer type to choose a
 * traffic estimate, and shouldProcess can stop a fallback loop.
 */
package com.xiaomi.network;

import android.content.Context;

import com.xiaomi.channel.commonutils.network.NameValuePair;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"rawtypes","unchecked"})
public abstract class HttpProcessor {
    private int type;

    public HttpProcessor(int type) {
        this.type = type;
    }

    public abstract String fetch(Context c, String url, List<NameValuePair> params) throws IOException;

    public int getType() {
        return this.type;
    }

    // The default accepts every host; an override returning false makes fetchWithFallback stop
    // trying further URLs.
    public boolean shouldProcess(Context context, String host, List<NameValuePair> params) {
        return true;
    }
}
