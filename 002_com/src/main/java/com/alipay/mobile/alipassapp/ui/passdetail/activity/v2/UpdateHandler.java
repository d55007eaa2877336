/*
 * Handler that applies barcode updates to a PassOperationZone on the thread it runs on, holding
 * the zone only weakly so pending messages do not keep it in memory.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.carddetail.v2.CodeZoneHandler;

import java.lang.ref.WeakReference;

public final class UpdateHandler extends Handler {
    /**
     * A weak reference lets the zone be collected while messages are still queued.
     */
    private WeakReference zoneRef;
    /**
     * The log tag comes from CodeZoneHandler, so messages from this handler appear under that
     * class's tag.
     */
    private TagLogger logger = TagLogger.forClass(CodeZoneHandler.class);

    public UpdateHandler(PassOperationZone zone) {
        this.zoneRef = new WeakReference(zone);
    }

    @Override
    public final void handleMessage(Message msg) {
        // 32: UPDATE_CODE_INFO_V2
        if (msg.what == 32) {
            this.logger.debug("Received UPDATE_CODE_INFO_V2 msg.");
            // msg.obj must be a BarcodeInfo; any other type throws ClassCastException.
            BarcodeInfo barcodeinfo = (BarcodeInfo) msg.obj;
            PassOperationZone zone = (PassOperationZone) this.zoneRef.get();
            // If the zone has been collected, the update is dropped.
            if (zone != null) {
                PassOperationZone.updateCodeInfo(zone, barcodeinfo.content, barcodeinfo);
            }
        }
    }
}
