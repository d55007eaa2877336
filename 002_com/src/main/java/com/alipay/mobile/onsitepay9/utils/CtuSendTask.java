/*
 * Runnable that sends one scene and its scene-info text through PayRpcClient.sendCtu and logs the
 * response. CtuHelper creates it and the background executor runs it.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.livetradeprod.core.model.rpc.pb.SendCtuReq;
import com.alipay.livetradeprod.core.model.rpc.pb.SendCtuRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

final class CtuSendTask implements Runnable {
    final String scene;

    final String sceneInfo;

    CtuSendTask(String scene, String sceneInfo) {
        this.scene = scene;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public void run() {
        // Any exception from building or sending the request is logged and swallowed. A failed
        // send never reaches the executor, and nothing here retries it.
        try {
            SendCtuReq request = new SendCtuReq();
            request.scene = this.scene;
            request.sceneInfo = this.sceneInfo;
            SendCtuRes response = PayRpcClient.getInstance().sendCtu(request);
            LoggerFactory.getTraceLogger().debug("CtuHelper", "sendCtuRes: " + response);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CtuHelper", "sendCtuException", e);
        }
    }
}
