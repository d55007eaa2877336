/*
 * Abstract external service that queries a phone blacklist for a context and reports through a
 * callback.
 */
package com.alipay.mobile.framework.service.phoneblacklist;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class PhoneBlackList extends ExternalService {
    public abstract void queryPhoneBlackList(Context context, PhoneBlackListCallBack phoneBlackListCallBack);
}
