package com.ali.user.mobile.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.util.BundleUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Plugin of the account H5 pages. When a page loads the web view bridge url, the url's query
 * parameters go into getIntentExtra() and onOverrideUrlLoading decides what happens; by default an
 * empty or "quit" action ends the page as a success. A page closed before that counts as failed.
 */
public class AUH5Plugin extends H5SimplePlugin {
    private static final String TAG = "AUH5Plugin";

    private H5Page page;
    private final Intent intentExtra = new Intent();
    private boolean finished;

    public AUH5Plugin() {
    }

    public AUH5Plugin(H5Page page) {
        this.page = page;
    }

    public void setPage(H5Page page) {
        this.page = page;
    }

    public H5Page getPage() {
        return this.page;
    }

    /**
     * Holds the bridge url's parameters; callers may also put their own values in before the page
     * starts.
     */
    public Intent getIntentExtra() {
        return this.intentExtra;
    }

    /**
     * Whether the page's back button goes back in its history ("bb" back) rather than closing it;
     * the plain plugin closes.
     */
    public boolean isBackable() {
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("h5PageClose");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if ("h5PageShouldLoadUrl".equals(event.getAction())) {
            String url = event.getParam().getString("url");
            if (checkWebviewBridge(url)) {
                AliUserLog.d(TAG, "bridge url loaded");
                Bundle bundle = BundleUtil.serialBundle(Uri.parse(url).getQuery());
                if (bundle != null) {
                    this.intentExtra.putExtras(bundle);
                }
                return onOverrideUrlLoading(url);
            }
        } else if ("h5PageClose".equals(event.getAction()) && !this.finished) {
            this.finished = true;
            onFail();
        }
        return super.interceptEvent(event, context);
    }

    /**
     * True for the bridge url that the account pages load when they are done: any host, path
     * "/webviewbridge".
     */
    protected boolean checkWebviewBridge(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.endsWith("/webviewbridge");
    }

    /**
     * Called with the bridge url once its parameters are in getIntentExtra(). Returns true when the
     * url was handled and must not load.
     */
    protected boolean onOverrideUrlLoading(String url) {
        String action = this.intentExtra.getStringExtra("action");
        if (TextUtils.isEmpty(action) || "quit".equals(action)) {
            this.finished = true;
            if (this.page != null) {
                this.page.exitPage();
            }
            onSuccess();
            return true;
        }
        return false;
    }

    protected void onSuccess() {
    }

    protected void onFail() {
    }
}
