/*
 * Serializable callback contract for a bundle download page: onInstall returns a boolean, onFinish
 * signals completion, and onFailed reports one of the codes 1 to 5 with a message, while 0 marks
 * success.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.page;

import java.io.Serializable;

public interface BundleDownloadPageCallback extends Serializable
{
    public static final int ERR_USER_SKIP = 1;
    public static final int ERR_USER_CANCEL = 2;
    public static final int ERR_USER_BACK = 3;
    public static final int ERR_DOWNLOAD_FAILED = 4;
    public static final int ERR_INSTALL_FAILED = 5;
    public static final int SUCCESS = 0;
    public boolean onInstall();
    public void onFinish();
    public void onFailed(int err, String msg);
    
}
