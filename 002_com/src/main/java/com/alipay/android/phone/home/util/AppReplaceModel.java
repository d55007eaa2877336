/*
 * Cached app-replace response, paired with the wall-clock time in milliseconds when it was saved.
 */
package com.alipay.android.phone.home.util;

import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;

/**
 * 应用替换Model
 */
public class AppReplaceModel {
    public long lastRpcTime;
    public ClientAppReplaceResp replaceResp;
}
