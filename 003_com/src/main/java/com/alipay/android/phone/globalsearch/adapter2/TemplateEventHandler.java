/*
 * Answers callbacks from templates built by FlyBirdItemView. Every event, synchronous or
 * asynchronous, is reported as not handled by returning false. The custom attributes screen.width
 * and screen.height are answered with the screen size from SearchUtils.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;

final class TemplateEventHandler implements TElementEventHandler {
    final FlyBirdItemView owner;

    TemplateEventHandler(FlyBirdItemView flyBirdItemView) {
        this.owner = flyBirdItemView;
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean onEvent(EventType type, String sender, JSONObject message, Object extra) {
        return false;
    }

    public final boolean onAsyncEvent(EventType type, String sender, ITemplateClickCallback callback) {
        return false;
    }

    public final String onGetCustomAttr(Object context, String tag) {
        // Any other tag, null included, gets "0"; for example "screen.depth" falls through both
        // checks and returns "0", while "screen.height" returns the height as a decimal string.
        String result = "0";
        if (TextUtils.equals(tag, "screen.width")) {
            result = String.valueOf(SearchUtils.getScreenWidth());
            LogCatLog.d("flybird", "getScrenn w :" + result);
            return result;
        } else if (!TextUtils.equals(tag, "screen.height")) {
            return result;
        } else {
            return String.valueOf(SearchUtils.getScreenHeight());
        }
    }
}
