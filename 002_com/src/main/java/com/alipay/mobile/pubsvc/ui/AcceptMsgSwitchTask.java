/*
 * Sends the accept-message switch to the server through the follow service's facade and reports
 * the outcome back to the settings activity. The request carries the service's public id, the
 * activity's follow type and the wanted value. An RpcException is logged and treated like a failed
 * result.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class AcceptMsgSwitchTask extends AcceptMsgTask {

    final FunctionSettingActivity activity6;

    AcceptMsgSwitchTask(FunctionSettingActivity fsa) {
        super(fsa, (byte) 0);
        activity6 = fsa;
    }

    @Override
    public final void applyAcceptMsg(boolean acceptMsg) {
        FunctionSettingActivity fsa = activity6;
        PublicResult viewOption = null;
        try {
            PublicAccountManager followService = fsa.followService;
            String followType = fsa.followType;
            FollowReq followReq = new FollowReq();
            followReq.followObjectId = followService.publicId;
            followReq.followType = followType;
            followReq.acceptMsg = acceptMsg;
            viewOption = followService.officialAccountFacade.modifyPushSwitch(followReq);
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        // A null result, from a caught RpcException or a null reply, is saved as a failure, and so
        // is a result whose success is not true. The activity therefore hears back even when the
        // call threw an RpcException.
        if ((viewOption == null) || (viewOption.success != true)) {
            fsa.saveAcceptMsg(acceptMsg, false);
        } else
            fsa.saveAcceptMsg(acceptMsg, viewOption.success);
    }
}
