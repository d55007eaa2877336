/*
 * Callback that turns a reward service result into a flat JSON object and sends it to the waiting
 * H5 bridge context. A null result sends nothing at all, so the page receives no reply in that
 * case.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardResultHandler implements SocialRewardService.RewardResultCallBack {
    final H5BridgeContext context;
    final SocialH5RewardPlugin plugin;

    RewardResultHandler(SocialH5RewardPlugin socialH5RewardPlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = socialH5RewardPlugin;
        this.context = h5BridgeContext;
    }

    public final void onRewardResult(RewardResult rewardResult) {
        // A null result ends the call silently, so the bridge context is never answered.
        if (rewardResult != null) {
            JSONObject jSONObject = new JSONObject();
            // On success the state is always reported as "1", whatever resState holds; only
            // failures pass resState through.
            if (rewardResult.success) {
                jSONObject.put("resState", "1");
            } else {
                jSONObject.put("resState", rewardResult.resState);
            }
            // The remaining keys copy the result fields one to one, and the page reads them under
            // exactly these key names, including "erroMemo" and "bill_no", so renaming any of them
            // changes the contract with the page.
            jSONObject.put("resultCode", rewardResult.resultStatus);
            jSONObject.put("erroMemo", rewardResult.memo);
            jSONObject.put("rewardId", rewardResult.rewardId);
            jSONObject.put("userId", rewardResult.userId);
            jSONObject.put("logonId", rewardResult.logonId);
            jSONObject.put("toRewardId", rewardResult.toRewardId);
            jSONObject.put("topic", rewardResult.topic);
            jSONObject.put("bill_no", rewardResult.bill_no);
            jSONObject.put("rewardMoney", rewardResult.rewardMoney);
            jSONObject.put("clientId", rewardResult.clientId);
            jSONObject.put("bizType", rewardResult.bizType);
            jSONObject.put("timeResp", rewardResult.timeResp);
            jSONObject.put("sceneCode", rewardResult.sceneCode);
            jSONObject.put("extend", rewardResult.extend);
            this.context.sendBridgeResult(jSONObject);
        }
    }
}
