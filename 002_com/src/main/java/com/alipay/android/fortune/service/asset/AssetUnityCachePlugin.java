/*
 * Answers two H5 bridge actions from web pages by forwarding them to an asset service. onPrepare
 * registers both action names with the filter, and onInitialize fetches the service by its
 * abstract class name. handleEvent then dispatches on the action name and sends each service reply
 * back through the bridge context, wrapped in a JSON object. handleEvent uses the service field,
 * so it relies on onInitialize having run first.
 */
package com.alipay.android.fortune.service.asset;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.fortune.service.ServiceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class AssetUnityCachePlugin extends H5SimplePlugin {

    /**
     * Pages must send these exact strings, since onPrepare registers the same constants.
     */
    public final static String GET_ASSET_CACHE = "FortuneHome.getAssetsCache";
    public final static String GET_ASSET_HIDDEN = "FortuneHome.getAssetsHideStatus";

    private AssetUnityCacheService assetService;

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        // Stays true on both branches this plugin answers, error replies included, so those events
        // count as handled; only other actions take the superclass result.
        boolean result = true;
        if (GET_ASSET_CACHE.equals(event.getAction())) {
            ServiceLogger.debug("AssetUnityCachePlugin",GET_ASSET_CACHE);
            JSONObject param = event.getParam();
            if (param == null) {
                // A missing parameter object gets a framework error, while a missing version below
                // gets a normal result with assetError "2", so pages see two different failure
                // shapes.
                h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                return result;
            } else {
                String version = param.getString("version");
                if (TextUtils.isEmpty(version)) {
                    JSONObject result1 = new JSONObject();
                    result1.put("assetError", "2");
                    result1.put("assetMsg", "version is empty ");
                    h5BridgeContext.sendBridgeResult(result1);
                    return result;
                } else {
                    JSONObject result1 = new JSONObject();
                    // The cached text goes under assetInfo as returned; AssetUnityCacheServiceImpl
                    // returns an empty string when no logged-in user id is available.
                    result1.put("assetInfo", assetService.getOriginAsset(version));
                    h5BridgeContext.sendBridgeResult(result1);
                }
            }
        } else if (GET_ASSET_HIDDEN.equals(event.getAction())) {
            ServiceLogger.debug("AssetUnityCachePlugin",GET_ASSET_HIDDEN);
            // AssetUnityCacheServiceImpl treats an empty user id as the current logged-in user, so
            // there the flag is read for that user.
            String userId = "";
            JSONObject result1 = new JSONObject();
            result1.put("isHide", assetService.isAssetHidden(userId));
            h5BridgeContext.sendBridgeResult(result1);
        } else {
            // Actions not answered above are passed on to the default handler
            result = super.handleEvent(event, h5BridgeContext);
        }
        return result;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        // Whichever implementation is registered under the abstract class name serves both
        // actions.
        assetService = (AssetUnityCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AssetUnityCacheService.class.getName());
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(GET_ASSET_CACHE);
        filter.addAction(GET_ASSET_HIDDEN);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
