/*
 * Delivers refreshed barcode data to a CodeZone on the handler's thread. A message whose what is
 * 32 carries a BarcodeInfo in obj, and handleMessage passes that info and its content to
 * CodeZone.updateCodeInfo.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.logging.TagLogger;

import java.lang.ref.WeakReference;

public class CodeZoneHandler extends Handler {

    private TagLogger logger = TagLogger.forClass(CodeZoneHandler.class);

    /**
     * The zone is held weakly so pending messages do not keep it alive. Once it is collected,
     * messages are still logged but otherwise ignored.
     */
    private WeakReference zoneRef;

    public CodeZoneHandler(CodeZone codeZone) {
        zoneRef = new WeakReference(codeZone);
    }

    @Override
    public void handleMessage(Message msg) {
        // UPDATE_CODE_INFO_V2
        if (msg.what == 32) {
            logger.debug("Received UPDATE_CODE_INFO_V2 msg.");
            BarcodeInfo info = (BarcodeInfo) msg.obj;
            CodeZone zone = (CodeZone) zoneRef.get();
            if (zone != null) {
                // 更新界面数据
                CodeZone.updateCodeInfo(zone, info.content, info);
            }
        }
    }
}
