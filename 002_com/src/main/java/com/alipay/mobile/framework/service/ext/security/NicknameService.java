package com.alipay.mobile.framework.service.ext.security;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.NicknameResultBean;

/**
 * Queries the user's nickname and opens the page that sets it; results reach the callbacks.
 * Callers look it up by this class's name through findServiceByInterface.
 */
public abstract class NicknameService extends ExternalService {
    public abstract void callback(NicknameResultBean result);

    public abstract void getNickname(NicknameCallBack callBack);

    public abstract void getNicknameWithPreCheck(NicknameCallBack callBack);

    public abstract void goToSetNickname(NicknameCallBack callBack, Bundle extras);
}
