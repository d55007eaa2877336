package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.security.bean.NicknameResultBean;

/**
 * Told the nickname found or set by NicknameService.
 */
public interface NicknameCallBack {
    void onResult(NicknameResultBean result);
}
