/*
 * Exposes the asset mark cache to H5 pages as two bridge actions: one returns the cached display
 * marks for an asset type, and one records feedback on a mark. onPrepare registers both action
 * names with the event filter. onInitialize looks up the cache service. handleEvent routes each
 * event by action to that service and sends the answer back through the bridge context.
 * onInitialize must run before handleEvent, because the service reference is only set there.
 */
package com.alipay.android.fortune.service.mark;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.List;

public class AssetMarkCachePlugin extends H5SimplePlugin {

    public static final String GET_MARKLIST = "FortuneHome.getAssetsMarks";
    public static final String FEED_BACK_MARK = "FortuneHome.feedbackMarkInfo";

    private AssetMarkCacheService cacheService;

    public AssetMarkCachePlugin() {
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        // A missing parameter object is answered with an INVALID_PARAM error, and the event still
        // counts as handled because control falls through to return true.
        if (param == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
        } else if (GET_MARKLIST.equals(event.getAction())) {
            String assetType = param.getString("assetType");
            JSONObject result = new JSONObject();
            // The service returns null when no user id is available or the read fails, and that
            // null is put into markInfoList as is.
            List localMarkInfoList = cacheService.getShowMarkList(assetType);
            result.put("markInfoList", localMarkInfoList);
            bridgeContext.sendBridgeResult(result);
        } else if (FEED_BACK_MARK.equals(event.getAction())) {
            String markInfo = param.getString("markInfo");
            // An empty or absent markInfo is reported inside a normal bridge result with
            // serviceError 2, not through sendError.
            if (TextUtils.isEmpty(markInfo)) {
                JSONObject result = new JSONObject();
                result.put("serviceError", "2");
                result.put("serviceMsg", "markInfo is empty");
                bridgeContext.sendBridgeResult(result);
            } else {
                JSONObject result = new JSONObject();
                result.put("success", cacheService.setCacheMarkTag(markInfo));
                bridgeContext.sendBridgeResult(result);
            }
        } else {
            // Any other action goes to the superclass, and its return value is passed on.
            return super.handleEvent(event, bridgeContext);
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(FEED_BACK_MARK);
        filter.addAction(GET_MARKLIST);
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        cacheService = (AssetMarkCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AssetMarkCacheService.class.getName());
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

}
