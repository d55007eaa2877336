package com.alipay.openauth.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.openauth.common.service.facade.request.WalletAuthExecuteRequestPB;
import com.alipay.openauth.common.service.facade.request.WalletAuthSkipRequestPB;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthExecuteResultPB;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthSkipResultPB;
import com.alipay.openauth.core.model.auth.WalletAuthCodeCreateReq;
import com.alipay.openauth.core.model.auth.WalletAuthCodeCreateRes;

public interface Oauth2AuthCodeFacade {

    @OperationType("alipay.openauth.oauth2AuthCode.createAuthCodeUrl")
    public WalletAuthCodeCreateRes createAuthCodeUrl(WalletAuthCodeCreateReq req);

    /**
     * Grants at once when the user granted these scopes before; otherwise returns the content of
     * the consent dialog.
     */
    @OperationType("alipay.openauth.oauth2AuthCode.getAuthContentOrAutoAuth")
    public WalletAuthSkipResultPB getAuthContentOrAutoAuth(WalletAuthSkipRequestPB req);

    @OperationType("alipay.openauth.oauth2AuthCode.executeAuth")
    public WalletAuthExecuteResultPB executeAuth(WalletAuthExecuteRequestPB req);
}
