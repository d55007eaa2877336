package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.req.ApplyThirdAccountReq;
import com.alipay.publiccore.client.req.ThirdAccountMemoNameReq;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

/**
 * 第三方账户 rpc接口: the accounts a user keeps with a public account's provider.
 */
public interface ThirdPartyAccountRpcFacade {

    /** Asks for a new third-party account with the public account of the request. */
    ApplyThirdAccountRes applyThirdAccount(ApplyThirdAccountReq req);

    /** Sets the memo name the user gives a third-party account. */
    PublicResult updateThirdAccount(ThirdAccountMemoNameReq req);

    /** Removes the third-party account of the agreement. */
    PublicResult removeThirdAccount(String agreementId);
}
