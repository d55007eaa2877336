package com.ali.user.mobile.forgotpwd.app;

import android.os.Bundle;

/**
 * 执行忘记密码方法后，回调此接口。
 */
public interface OnForgotPwdCaller {
    /**
     * 执行忘记密码成功后的回调动作。
     * 
     * @param result 回调结果，其中的数据可能为空。
     */
    public void onForgotPwdSuccess(Bundle result);

    /**
     * 执行忘记密码失败后的回调动作。
     * 
     * @param result 回调结果，其中的数据可能为空。
     */
    public void onForgotPwdError(Bundle result);
    
    /**
     * 执行忘记密码前的回调动作。
     * 
     * @param result 回调结果，其中的数据可能为空。
     */
    public void onPreForgotPwd(Bundle result);
}
