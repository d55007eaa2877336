package com.alipay.mobile.group.view.activity;

import com.alipay.mcomment.biz.lfc.rpc.LifeCircleContentPBService;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetPraiseListPBReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;

/**
 * Asks for one page of the praise list. The single parameter is the GetPraiseListPBReq that
 * OptionUserListActivity.loadUserList builds.
 */
final class PraiseListTask implements RpcRunnable {
    final OptionUserListActivity activity;
    final LifeCircleContentPBService service;

    PraiseListTask(OptionUserListActivity activity, LifeCircleContentPBService service) {
        this.activity = activity;
        this.service = service;
    }

    public final Object execute(Object[] params) {
        return this.service.getPraiseList((GetPraiseListPBReq) params[0]);
    }
}
