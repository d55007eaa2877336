/*
 * Fetches a URL by trying the fallback hosts that HostManager lists for it, then the original URL,
 * until one returns a non-empty body. After each attempt it reports the elapsed time and an
 * estimated traffic size to the Fallback object. The pluggable HttpProcessor performs each
 * request, and its type chooses the size formula. A GET processor is supplied that encodes the
 * parameters as a query string.
 */
package com.xiaomi.network;

import android.content.Context;
import android.net.Uri;
import android.net.Uri.Builder;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.network.NameValuePair;
import com.xiaomi.channel.commonutils.network.NetworkHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes","unchecked"})
public abstract class HttpUtils {
    // Estimated traffic: fixed overhead, a per-segment cost for every 1448 bytes, plus the payload lengths.
    static int calcSize(int url, int body) {
        // For url=100 and body=2000: (2243/1448)=1 gives 132, plus 1080+100+2000, totalling 3312.
        return (((body + 243) / 1448) * 132) + ((1080 + url) + body);
    }

    static int estimateTotalSize(int url, int paramLen, int body) {
        // The segment count uses the parameter length, not the body. For url=50, paramLen=1000 and
        // body=500: 1200/1448=0, so 1011+1000+50+500=2561.
        return ((((((paramLen + 200) / 1448) * 132) + 1011) + paramLen) + url) + body;
    }

    private static int computeRequestSize(HttpProcessor hp, String url2, List<NameValuePair> params, String content) {
        // Type 1 is the GET processor below and ignores the parameters. Type 2 also counts them.
        // Any other type reports -1.
        if (hp.getType() == 1) {
            return calcSize(url2.length(), utf8Length(content));
        }
        if (hp.getType() == 2) {
            return estimateTotalSize(url2.length(), paramsLength(params), utf8Length(content));
        }
        return -1;
    }

    static int utf8Length(String str) {
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                // Counts encoded bytes, not chars, so multibyte text weighs more. A null or empty
                // string gives 0.
                i = str.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
            }
        }
        return i;
    }

    static int paramsLength(List<NameValuePair> params) {
        int len = 0;
        for (NameValuePair pair : params) {
            int len2 = len;
            if (!TextUtils.isEmpty(pair.getName())) {
                len2 = len + pair.getName().length();
            }
            if (!TextUtils.isEmpty(pair.getValue())) {
                len = len2 + pair.getValue().length();
            } else {
                len = len2;
            }
        }
        // Sums the chars of the non-empty names and values, then doubles the total. For example,
        // a="bc" gives 3, and the method returns 6.
        return len << 1;
    }

    public static String fetchFromUrls(Context context, String originUrl, List<NameValuePair> params) {
        return fetchWithFallback(context, originUrl, params, new DefaultHttpGetProcessor(), true);
    }

    public static String fetchWithFallback(Context context, String originUrl, List<NameValuePair> params, HttpProcessor hp, boolean fallback) {
        String response;
        // Without a network connection, nothing is attempted and the method returns null.
        if (NetworkHelper.isNetworkAvailable(context)) {
            try {
                List<String> urlList = new ArrayList<>();
                Fallback fb = null;
                if (fallback) {
                    fb = HostManager.getInstance().getFallbacksByURL(originUrl);
                    if (fb != null) {
                        urlList = fb.getUrls(originUrl);
                    }
                }
                // The original URL is tried last unless the fallback list already contains it.
                if (!urlList.contains(originUrl)) {
                    urlList.add(originUrl);
                }
                response = null;
                for (String url : urlList) {
                    List<NameValuePair> linkedParams = null;
                    if (params != null) {
                        // Each attempt gets a fresh copy, so a processor that edits the list
                        // cannot affect later attempts or the caller's list.
                        linkedParams = new ArrayList<>(params);
                    }
                    long startTime = System.currentTimeMillis();
                    String response2 = response;
                    try {
                        if (hp.shouldProcess(context, url, linkedParams)) {
                            response = hp.fetch(context, url, linkedParams);
                            if (!TextUtils.isEmpty(response)) {
                                if (fb != null) {
                                    // Success is reported with the elapsed milliseconds and the
                                    // size estimate for this URL.
                                    fb.reportSuccess(url, System.currentTimeMillis() - startTime, computeRequestSize(hp, url, linkedParams, response));
                                }
                                return response;
                            }
                            // An empty or null body counts as a failure, and the loop moves on to
                            // the next URL.
                            if (fb != null) {
                                fb.reportFailure(url, System.currentTimeMillis() - startTime, computeRequestSize(hp, url, linkedParams, response), null);
                            }
                        } else {
                            // A refusal ends all attempts and keeps the previous attempt's
                            // response, which may be null or empty.
                            response = response2;
                            break;
                        }
                    } catch (IOException e) {
                        if (fb != null) {
                            fb.reportFailure(url, System.currentTimeMillis() - startTime, computeRequestSize(hp, url, linkedParams, response), e);
                        }
                        e.printStackTrace();
                    }
                }
                // If every URL failed, the last attempt's result is returned, which may be an
                // empty string or null.
                return response;
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    public static class DefaultHttpGetProcessor extends HttpProcessor {
        public DefaultHttpGetProcessor() {
            super(1);
        }

        @Override
        public String fetch(Context context, String url, List<NameValuePair> params) throws IOException {
            // With null parameters, the URL is fetched exactly as given.
            if (params == null) {
                return NetworkHelper.downloadAsString(context, new URL(url));
            }
            // Each pair is appended as a query parameter in list order, so duplicate names repeat.
            Builder builder = Uri.parse(url).buildUpon();
            for (NameValuePair pair : params) {
                builder.appendQueryParameter(pair.getName(), pair.getValue());
            }
            return NetworkHelper.downloadAsString(context, new URL(builder.toString()));
        }
    }
}
