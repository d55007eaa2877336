package com.alipay.android.shareassist.api;

import android.content.Context;

import com.alipay.mobile.framework.service.ShareService;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;

/**
 * The DingTalk share channel; the share service sets the app id before the channel is used. The
 * share app fills the context, listener, share type and SDK handle of each instance before it
 * sends.
 */
public class DingDingApi {
    public static final String TAG = "DingDingApi";

    public static String appId;

    public Context context;
    public ShareService.ShareActionListener shareActionListener;
    public int shareType;
    public IDDShareApi ddShareApi;
}
