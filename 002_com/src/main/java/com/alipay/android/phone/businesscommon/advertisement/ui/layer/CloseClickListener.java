/*
 * Handles taps on a layer's close button: it closes the layer, logs the object id, and reports an
 * AdClose behaviour with the layer's space code and object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdReporter;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class CloseClickListener implements View.OnClickListener {
    final AbstractLayer layer;

    CloseClickListener(AbstractLayer abstractLayer) {
        this.layer = abstractLayer;
    }

    public final void onClick(View view) {
        // The report below reads spaceInfo and spaceObjectInfo after closing, so close must leave
        // them non-null.
        this.layer.close();
        AdLog.logDebug(new StringBuilder("layer closeBtn clicked!objectid:").append(this.layer.spaceObjectInfo.objectId).toString());
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", this.layer.spaceInfo.spaceCode, this.layer.spaceObjectInfo.objectId);
    }
}
