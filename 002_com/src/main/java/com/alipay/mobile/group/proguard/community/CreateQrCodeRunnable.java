/*
 * Executes the create-QR-code call on a CommunityHybridPbRpc proxy that is looked up afresh on
 * every execution. The first argument is passed as the CommunityCreateQrCodeReq, and the raw
 * response is returned.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.CommunityCreateQrCodeReq;

/**
 * 创建二维码rpc调用
 */
public final class CreateQrCodeRunnable implements RpcRunnable {
    final CreateQrCodeModel holder;

    private CreateQrCodeRunnable(CreateQrCodeModel createQrCodeModel) {
        this.holder = createQrCodeModel;
    }

    /**
     * The byte argument is ignored; this public constructor only delegates to the private one.
     */
    public CreateQrCodeRunnable(CreateQrCodeModel createQrCodeModel, byte b) {
        this(createQrCodeModel);
    }

    @Override
	public final Object execute(Object[] args) {
        // args must hold at least one element of the request type, otherwise the indexing or the
        // cast throws.
        return ((CommunityHybridPbRpc)MicroServiceUtil.getRpcProxy(CommunityHybridPbRpc.class)).createQrCode((CommunityCreateQrCodeReq) args[0]);
    }
}
