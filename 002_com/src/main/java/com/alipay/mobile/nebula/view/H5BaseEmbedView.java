package com.alipay.mobile.nebula.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * A native view that a page embeds in its web view: the container creates it for its page, asks it
 * for its view and tells it of the embed's and the web view's life.
 */
public abstract class H5BaseEmbedView {
    /** The page the view is embedded in; weak, so the view never keeps a closed page. */
    protected WeakReference<H5Page> mH5Page;

    protected Context mContext;

    public void onCreate(Context context, H5Page h5Page) {
        this.mContext = context;
        this.mH5Page = new WeakReference<H5Page>(h5Page);
    }

    public abstract View getView(int width, int height, String viewId, String mType, Map params);

    public abstract void onEmbedViewAttachedToWebView(int width, int height, String viewId, String mType, Map params);

    public abstract void triggerPreSnapshot();

    public abstract void onEmbedViewDetachedFromWebView(int width, int height, String viewId, String mType, Map params);

    public abstract Bitmap getSnapshot(int width, int height, String viewId, String mType, Map params);

    public abstract View getSpecialRestoreView(int width, int height, String viewId, String mType, Map params);

    public abstract void onEmbedViewVisibilityChanged(int width, int height, String viewId, String mType, Map params, int reason);

    public abstract void onEmbedViewDestory(int width, int height, String viewId, String mType, Map params);

    public abstract void onEmbedViewParamChanged(int width, int height, String viewId, String mType, Map params, String[] names, String[] values);

    public abstract void onWebViewPause();

    public abstract void onWebViewResume();

    public abstract void onWebViewDestory();

    public abstract void onReceivedMessage(String message, JSONObject param, H5BridgeContext bridgeContext);

    public abstract void onReceivedRender(JSONObject param, H5BridgeContext bridgeContext);
}
