package com.alipay.mobile.group.view.activity;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetRewardListPBResp;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

/**
 * A reward page counts as a success only with resultCode 100, as handleListResponse reads it.
 */
final class RewardListResultProcessor extends BaseRpcResultProcessor {
    final OptionUserListActivity activity;

    RewardListResultProcessor(OptionUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object o) {
        GetRewardListPBResp resp = (GetRewardListPBResp) o;
        return resp != null && resp.result != null && resp.result.resultCode == 100;
    }
}
