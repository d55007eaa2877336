package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;

/**
 * Receives the results of AccountService's asynchronous account calls.
 */
public interface AccountCallBack {
    /** Result of a login password check; null when no answer came back. */
    void loginPwdValidateCallBack(ResultBean resultBean);

    void cleanAccountCallBack(ResultBean resultBean);
}
