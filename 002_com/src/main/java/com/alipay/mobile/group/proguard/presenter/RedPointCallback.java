/*
 * Receives the red-point list RPC result for GroupBoxPresenter and hands a successful result to
 * RedPointParseTask on the presenter's executor.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;

public final class RedPointCallback extends RpcCallback2<CommRedPointListServiceResultPB> {
    final GroupBoxPresenter presenter;

    public RedPointCallback(GroupBoxPresenter groupBoxPresenter) {
        this.presenter = groupBoxPresenter;
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onFail(CommRedPointListServiceResultPB commRedPointListServiceResultPB) {
        super.onFail(commRedPointListServiceResultPB);
        // On failure the presenter still reloads, so the boxes already stored are shown.
        this.presenter.reload();
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onSuccess(CommRedPointListServiceResultPB commRedPointListServiceResultPB) {
        CommRedPointListServiceResultPB result = commRedPointListServiceResultPB;
        // The full result is logged at verbose level before parsing starts.
        LogCatLog.v("GroupBoxPresenter.class", result.toString());
        // Parsing and saving run on the executor, off the callback's thread; RedPointParseTask
        // calls reload itself when it saved boxes.
        this.presenter.getExecutor().execute(new RedPointParseTask(this.presenter, result));
    }
}
