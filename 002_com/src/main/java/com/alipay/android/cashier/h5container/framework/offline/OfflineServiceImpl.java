/*
 * Serves web requests for one configured host from local app resources, and hands every lookup to
 * a resource provider that attach creates. shouldInterceptRequest parses the URL and drops the
 * path's leading slash. It then picks a branch by MIME code: drawable, bridge stream, templated
 * HTML or plain asset. replaceTemplates fills {{key}} markers from the provider's i18n JSON. Call
 * setHost and setPackageName before intercepting. Until attach runs, lookups give null or -1 and
 * templates come back unchanged.
 */
package com.alipay.android.cashier.h5container.framework.offline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.ResHelper;
import com.alipay.android.cashier.h5container.framework.provider.H5ResourceProvider;
import com.alipay.android.cashier.h5container.framework.provider.IResourceProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OfflineServiceImpl extends OfflineService {

    public static final String TAG = OfflineServiceImpl.class.getSimpleName();

    /**
     * Set only by attach; null before that, and every method checks for it.
     */
    private IResourceProvider provider;
    private String packageName;
    /**
     * Only URLs whose host equals this exactly are intercepted; while it is null, TextUtils.equals
     * matches only URLs that have no host.
     */
    private String host;

    @Override
    public final int getResourceId(Context res, String resName, String defType) {
        // -1 means no provider is attached; the provider itself may return 0 or -1 when a name is
        // not found.
        int id = -1;
        if (provider != null) {
            id = provider.getResourceId(res, this.packageName, resName, defType);
        }
        return id;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(String url, String bridgeScript) {
        WebResourceResponse wr = null;
        if (TextUtils.isEmpty(url) || provider == null) {
            return wr;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!TextUtils.equals(host, this.host)) {
            return wr;
        }

        String path = uri.getPath();
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }

        String mimeType = ResHelper.getMimeType(url);
        int mimeCode = ResHelper.getMimeCode(mimeType, path);
        InputStream is = null;
        // The application context is used rather than a caller's, so lookups go through the
        // application's own resources and assets.
        Context appContext = H5ApplicationAgent.getInstance().appContext;
        // 1001: image, 1004: bridge script, 1005: html page
        if (mimeCode == 1001) {
            Object res = provider.getResource(appContext, path, this.packageName, "drawable");
            // A drawable lookup may yield a raw stream or a Drawable, and a Drawable is converted
            // to a stream; any other result leaves is null, so no response is built.
            if (res instanceof InputStream) {
                is = (InputStream) res;
            } else if (res instanceof Drawable){
                is = ResHelper.drawableToStream((Drawable) res);
            }
        } else if (mimeCode == 1004) {
            is = provider.openBridgeStream(appContext, bridgeScript);
        } else if (mimeCode == 1005) {
            // HTML comes from assets by path. Its whole text is read so that {{key}} markers can
            // be replaced, then it is served again from a byte array.
            Object res = provider.getResource(appContext, path, null, null);
            if (res instanceof InputStream) {
                is = (InputStream) res;
                String content = ResHelper.readStream(is);
                if (!TextUtils.isEmpty(content)) {
                    content = replaceTemplates(content);
                    is = new ByteArrayInputStream(content.getBytes());
                }
            }
        } else {
            Object res = provider.getResource(appContext, path, null, null);
            if (res instanceof InputStream) {
                is = (InputStream) res;
            }
        }
        // A null result means this service did not handle the URL.
        if (is != null) {
            wr = new WebResourceResponse(mimeType, "UTF-8", is);
        }
        return wr;
    }

    @Override
    public final String getBridgeScript() {
        H5ApplicationAgent.getInstance();
        return provider != null  ? provider.getBridgeScript() : null;
    }

    @Override
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void attach() {
        // H5ServiceManager.registerService calls this before it stores the service; a second call
        // replaces the provider.
        provider = new H5ResourceProvider();
    }

    @Override
    public final void setHost(String hostName) {
        this.host = hostName;
    }

    @Override
    public final String replaceTemplates(String template) {
        H5ApplicationAgent.getInstance();
        // Without i18n data the template is returned unchanged.
        JSONObject json = provider != null ? provider.getI18nJson() : null;
        if (json != null) {
            try {
                // Non-greedy, so "{{a}} x {{b}}" yields two matches rather than one that spans
                // both.
                String patternStr = "\\{\\{.*?\\}\\}";
                Pattern pat = Pattern.compile(patternStr);
                Matcher mat = pat.matcher(template);
                StringBuffer sb = new StringBuffer();
                while (mat.find()) {
                    String match = mat.group();
                    // Strips two braces from each side: "{{title}}" gives the key "title"; a
                    // missing key gives an empty string from optString.
                    String key = match.substring(2, match.length() - 2);
                    String str = json.optString(key);
                    // The value is quoted so it is inserted literally. The provider doubles the
                    // backslash of each \n for this step, so "\\" comes out as one backslash, and
                    // a value's " comes out in the page as \".
                    mat.appendReplacement(sb, Matcher.quoteReplacement(str.replace("\\\\", "\\").replace("\"", "\\\"")));
                }
                // Copies the text after the last marker.
                mat.appendTail(sb);
                template = sb.toString();
            } catch (Throwable e) {
                // On any error the original template is returned, because template is reassigned
                // only after appendTail succeeds.
                H5Log.logError(e);
            }
        }
        return template;
    }
}
