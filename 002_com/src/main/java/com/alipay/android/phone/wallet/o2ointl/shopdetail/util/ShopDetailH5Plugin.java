/*
 * H5 bridge plugin that listens for two page actions: web-complete and open-road-card. Each
 * handled event takes the "data" JSON object from its parameters and posts a runnable to the main
 * thread, built from this plugin and that object.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;

public class ShopDetailH5Plugin implements H5Plugin {
    public static final String ON_SHOP_DETAIL_WEB_COMPLETE = "onShopDetailWebComplete";
    public static final String OPEN_ROAD_CARD = "openRoadCard";
    /**
     * Receiver set through setWebCompleteCallback. Both runnables that handleEvent posts are given
     * this plugin instance.
     */
    ShopDetailH5Plugin.WebCompleteCallback webCompleteCallback;
    /**
     * Bound to the main looper, so the posted runnables run on the UI thread whichever thread
     * delivers the event.
     */
    protected Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns true for the two actions registered in onPrepare and false for any other action. The
     * event parameters must hold the "data" key.
     */
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        final String action = event.getAction();
        boolean result = true;
        LogCatLog.d("ShopDetailH5Plugin", "handleEvent: ".concat(String.valueOf(action)));
        if (ON_SHOP_DETAIL_WEB_COMPLETE.equals(action)) {
            final JSONObject jsonObject = event.getParam().getJSONObject("data");
            this.mUIHandler.post(new WebCompleteRunnable(this, jsonObject));
        } else if (OPEN_ROAD_CARD.equals(action)) {
            final JSONObject jsonObject2 = event.getParam().getJSONObject("data");
            this.mUIHandler.post(new ShowNaviCardRunnable(this, jsonObject2));
        } else {
            result = false;
        }
        return result;
    }

    public void setWebCompleteCallback(ShopDetailH5Plugin.WebCompleteCallback callback) {
        this.webCompleteCallback = callback;
    }

    /**
     * Always returns false, so this plugin intercepts no event.
     */
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        return false;
    }

    public void onInitialize(H5CoreNode node) {
    }

    /**
     * Registering both action names here is what routes those events to handleEvent.
     */
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(ON_SHOP_DETAIL_WEB_COMPLETE);
        h5EventFilter.addAction(OPEN_ROAD_CARD);
    }

    public void onRelease() {
    }

    public interface WebCompleteCallback {
        void onComplete(JSONObject data);

        void showShopNaviCard(JSONObject data);
    }
}
