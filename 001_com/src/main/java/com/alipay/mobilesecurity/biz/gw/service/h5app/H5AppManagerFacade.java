/*
 * Declares two H5 app operations tagged with OperationType strings: one authorizes an H5 URL with
 * login, and the other synchronizes a global blacklist.
 */
package com.alipay.mobilesecurity.biz.gw.service.h5app;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginReq;
import com.alipay.mobilesecurity.core.model.h5app.H5AppAuthWithLoginRes;
import com.alipay.mobilesecurity.core.model.h5app.H5AppGlobalBlackRes;

public interface H5AppManagerFacade {

    @OperationType("alipay.mobile.security.h5app.authH5UrlWithLogin")
    public H5AppAuthWithLoginRes authH5UrlWithLogin(H5AppAuthWithLoginReq req);
    
    /**
     * Takes no arguments, so this call sends no request object of its own.
     */
    @OperationType("alipay.mobile.security.h5app.synH5GlobalBlackList")
    public H5AppGlobalBlackRes synH5GlobalBlackList();
}
