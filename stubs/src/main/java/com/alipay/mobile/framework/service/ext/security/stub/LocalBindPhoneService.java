/*
 * Stand-in for the sign-in service's BindPhoneService: the account server and its phone binding
 * screens are not reached here and nobody is signed in, so no phone can be bound: the flow ends at
 * once and tells the caller's callback it failed. MetaInfo beside it declares it under the
 * BindPhoneService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.BindPhoneCallBack;
import com.alipay.mobile.framework.service.ext.security.BindPhoneService;

public class LocalBindPhoneService extends BindPhoneService {

    @Override
    public void bindPhone(BindPhoneCallBack callBack) {
        if (callBack != null) {
            callBack.BindPhoneResult(false);
        }
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
