/*
 * Relays the picker outcome to an H5 page through its bridge context. A cancel becomes error 11
 * with a fixed message, a selection becomes the item's JSON, and choosing to hide the location
 * returns an empty JSON object.
 */
package com.alipay.mobile.beehive.poiselect.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.poiselect.api.OnMapPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class MapPoiSelectBridgeListener extends OnMapPoiSelectedListener {
    final H5BridgeContext bridgeContext;
    final H5POIPickPlugin plugin;

    MapPoiSelectBridgeListener(H5POIPickPlugin plugin2, H5BridgeContext bridgeContext2) {
        this.plugin = plugin2;
        this.bridgeContext = bridgeContext2;
    }

    @Override
    public final void onPoiSelectCancel() {
        this.bridgeContext.sendError(11, "用户取消操作");
    }

    public final void onPoiSelected(PoiItemExt poiItem) {
        // A null selection sends nothing, so the page gets no reply for that callback.
        if (poiItem != null) {
            this.bridgeContext.sendBridgeResult(poiItem.toJSONObject());
        }
    }

    @Override
    public final void onHideLocationSelected() {
        this.bridgeContext.sendBridgeResult(new JSONObject());
    }
}
