package com.ant.phone.wwj.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.ant.phone.wwj.utils.ToyMUtils;

/**
 * The toy machine's control page: an H5 page placed inside the screen's layout. The screen passes
 * the stream's state, errors and network status to it as events.
 */
public class ToyMWebView {
    private static final String TAG = "ToyMWebView";
    private final Activity mActivity;
    private final ViewGroup mParent;
    private final Bundle mExtParams;
    private H5Page mH5Page;

    /**
     * extParams are added to the page's start parameters; may be null.
     */
    public ToyMWebView(Activity activity, ViewGroup parent, Bundle extParams) {
        this.mActivity = activity;
        this.mParent = parent;
        this.mExtParams = extParams;
    }

    /**
     * Opens url in the layout, replacing a page loaded before. Without an H5 service, or for an
     * empty url, nothing is shown.
     */
    public void loadPage(String url) {
        if (url == null || url.length() == 0) {
            ToyMUtils.log(TAG, "loadPage empty url");
            return;
        }
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        if (h5Service == null) {
            ToyMUtils.log(TAG, "loadPage no H5Service");
            return;
        }
        Bundle params = new Bundle();
        if (mExtParams != null) {
            params.putAll(mExtParams);
        }
        params.putString("url", url);
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(params);
        onDestroy();
        mH5Page = h5Service.createPage(mActivity, h5Bundle);
        if (mH5Page != null && mH5Page.getContentView() != null) {
            mParent.addView(mH5Page.getContentView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Sends an event, with its data wrapped, to the page; dropped when no page is loaded.
     */
    public void sendDataWarpToWeb(String action, JSONObject data) {
        if (mH5Page != null && mH5Page.getBridge() != null) {
            mH5Page.getBridge().sendDataWarpToWeb(action, data, null);
        }
    }

    public void onDestroy() {
        if (mH5Page != null) {
            if (mH5Page.getContentView() != null) {
                mParent.removeView(mH5Page.getContentView());
            }
            mH5Page.exitPage();
            mH5Page = null;
        }
    }
}
