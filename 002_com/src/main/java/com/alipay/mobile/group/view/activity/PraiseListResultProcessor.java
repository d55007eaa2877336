package com.alipay.mobile.group.view.activity;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetPraiseListPBResp;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

/**
 * A praise page counts as a success only with resultCode 100, as handleListResponse reads it.
 */
final class PraiseListResultProcessor extends BaseRpcResultProcessor {
    final OptionUserListActivity activity;

    PraiseListResultProcessor(OptionUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object o) {
        GetPraiseListPBResp resp = (GetPraiseListPBResp) o;
        return resp != null && resp.result != null && resp.result.resultCode == 100;
    }
}
