/*
 * Callback that receives the phone blacklist query result as a string.
 */
package com.alipay.mobile.framework.service.phoneblacklist;

public interface PhoneBlackListCallBack {
    public void callBack(String str);
}
