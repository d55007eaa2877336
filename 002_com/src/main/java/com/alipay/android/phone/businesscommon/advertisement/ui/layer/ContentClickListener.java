/*
 * Handles taps on a layer's content. When the object has an action URL, it opens that action and
 * closes the layer. In every case it logs the tap and reports an AdClick with the layer's space
 * code and object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdReporter;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class ContentClickListener implements View.OnClickListener {
    final AbstractLayer layer;

    ContentClickListener(AbstractLayer abstractLayer) {
        this.layer = abstractLayer;
    }

    public final void onClick(View view) {
        // A null or empty actionUrl leaves the layer open, but the click is still logged and
        // reported below.
        if (!TextUtils.isEmpty(this.layer.spaceObjectInfo.actionUrl)) {
            AdvertisementUtils.openAction(this.layer.spaceObjectInfo.actionUrl);
            this.layer.close();
        }
        AdLog.logDebug(new StringBuilder("layer clicked!objectid:").append(this.layer.spaceObjectInfo.objectId).toString());
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClick", this.layer.spaceInfo.spaceCode, this.layer.spaceObjectInfo.objectId);
    }
}
