/*
 * Declares the remote calls for virtual cards: card detail query, card data query and identity
 * verification. Each call takes its own request type and returns the matching response type.
 */
package com.alipay.android.phone.offlinepay.nfc.rpc;

import com.alipay.android.phone.offlinepay.nfc.rpc.req.VirtualCardIdentityVerifyRequest;
import com.alipay.android.phone.offlinepay.nfc.rpc.req.VirtualCardQueryCardDataRequest;
import com.alipay.android.phone.offlinepay.nfc.rpc.req.VirtualCardQueryCardDetailRequest;
import com.alipay.android.phone.offlinepay.nfc.rpc.res.VirtualCardIdentityVerifyResponse;
import com.alipay.android.phone.offlinepay.nfc.rpc.res.VirtualCardQueryCardDataResponse;
import com.alipay.android.phone.offlinepay.nfc.rpc.res.VirtualCardQueryCardDetailResponse;

public interface ScardCenterRpcFacade {

    VirtualCardQueryCardDetailResponse queryCardDetail(VirtualCardQueryCardDetailRequest request);

    /**
     * This call has its own request and response pair, separate from the detail query above. The
     * two calls cannot share request objects.
     */
    VirtualCardQueryCardDataResponse queryCardData(VirtualCardQueryCardDataRequest request);
    /**
     * 身份验证服务
     */
    VirtualCardIdentityVerifyResponse identityVerify(VirtualCardIdentityVerifyRequest request);

}
