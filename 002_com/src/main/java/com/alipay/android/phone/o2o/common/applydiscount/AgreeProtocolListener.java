/*
 * Runs the discount-apply RPC once the user accepts the protocol, first telling the callback
 * through beforeRpc(true) that the request follows a shown dialog. param.callback is dereferenced
 * without a check; DiscountBo.doGetDiscount returns early when it is null.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

class AgreeProtocolListener implements AUNoticeDialog.OnClickPositiveListener
{
    final DiscountBo discountBo;
    final DiscountParam param;
    final RpcExecutor executor;

    AgreeProtocolListener(DiscountBo discountBo, DiscountParam param, RpcExecutor executor)
    {
        this.discountBo = discountBo;
        this.param = param;
        this.executor = executor;
    }

    public void onClick()
    {
        this.param.callback.beforeRpc(true);
        this.executor.run();
    }
}
