/*
 * Passes template-engine events back to the search result list. An event whose JSON holds a
 * "param" array is handed to the adapter's presenter. Custom attribute queries are answered with
 * screen sizes. The adapter is held weakly, so a handler kept by a rendered template does not keep
 * the adapter alive.
 */
package com.alipay.android.phone.globalsearch.item;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.mobile.common.logging.LogCatLog;

import java.lang.ref.WeakReference;

// 解析fly brid模板的事件回调
final class FlyBirdEventHandler implements TElementEventHandler {
    /**
     * Stays null when the constructor gets a null adapter, and then onEvent always returns false.
     */
    private WeakReference adapterRef;

    FlyBirdEventHandler(SearchResultAdapter adapter) {
        if (adapter != null) {
            adapterRef = new WeakReference(adapter);
        }
    }

    @Override
    public final boolean onEvent(EventType type, String eventId, JSONObject jsonObject, Object views) {
        if (jsonObject != null && jsonObject.get("param") != null) {
            JSONArray jsonArray = jsonObject.getJSONArray("param");

            if (adapterRef != null && adapterRef.get() != null &&
                    ((SearchResultAdapter) adapterRef.get()).getPresenter() != null) {
                // The presenter's applyChanges result is returned as "handled". A cleared
                // reference or a missing presenter falls through to false.
                return ((SearchResultAdapter) adapterRef.get()).getPresenter().applyChanges(jsonArray);
            }
        }

        return false;
    }

    @Override
    public final boolean onAsyncEvent(EventType type, String eventId, ITemplateClickCallback callback) {
        return false;
    }

    @Override
    public final String onGetCustomAttr(Object data, String key) {
        // Any key other than the two screen keys, null included, yields the string "0".
        String value = "0";
        if (TextUtils.equals(key, "screen.width")) {
            value = String.valueOf(SearchUtils.getScreenWidth());
            LogCatLog.d("flybird", "getScrenn w :" + value);

        } else if (TextUtils.equals(key, "screen.height")) {
            value = String.valueOf(SearchUtils.getScreenHeight());
        }

        return value;
    }
}
