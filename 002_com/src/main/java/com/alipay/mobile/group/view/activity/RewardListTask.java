package com.alipay.mobile.group.view.activity;

import com.alipay.mcomment.biz.lfc.rpc.LifeCircleContentPBService;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetRewardListPBReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;

/**
 * Asks for one page of the reward list. The single parameter is the GetRewardListPBReq that
 * OptionUserListActivity.loadUserList builds.
 */
final class RewardListTask implements RpcRunnable {
    final OptionUserListActivity activity;
    final LifeCircleContentPBService service;

    RewardListTask(OptionUserListActivity activity, LifeCircleContentPBService service) {
        this.activity = activity;
        this.service = service;
    }

    public final Object execute(Object[] params) {
        return this.service.getRewardList((GetRewardListPBReq) params[0]);
    }
}
