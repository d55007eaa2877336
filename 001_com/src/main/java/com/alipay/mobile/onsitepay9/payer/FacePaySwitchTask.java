/*
 * Runnable that sends one ModifyFacePaySwitch RPC to turn face pay on or off, filling the request
 * from InputPasswordActivity's static uuid, cached token and tid, and logs the result.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchReq;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchRes;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

/**
 * task for the face pay switch rpc call.
 *
 */
final class FacePaySwitchTask implements Runnable {
    final boolean enabled;

    FacePaySwitchTask(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void run() {
        try {
            ModifyFacePaySwitchReq req = new ModifyFacePaySwitchReq();
            // String.valueOf gives "true" or "false".
            req.facePaySwitch = String.valueOf(enabled);
            // bizId and verifyId are sent only when enabling, and disabling sends both as null, so
            // cachedToken must be set by a successful password check before enabling.
            req.bizId = enabled ? InputPasswordActivity.uuid : null;
            req.verifyId = enabled ? InputPasswordActivity.cachedToken : null;
            req.tid = InputPasswordActivity.queryTid();
            req.verifyType = "mcashier";
            req.reqFrom = "barcodePage";

            // The response comes back from this call directly, so run() waits for the RPC.
            ModifyFacePaySwitchRes res = PayRpcClient.getInstance().modifyFacePaySwitch(req);
            LoggerFactory.getTraceLogger().debug(InputPasswordActivity.TAG, "modify rpc switch result " + res.success);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(InputPasswordActivity.TAG, e.toString());
        }
    }
}
