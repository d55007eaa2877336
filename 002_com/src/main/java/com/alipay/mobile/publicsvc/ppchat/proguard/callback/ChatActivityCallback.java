package com.alipay.mobile.publicsvc.ppchat.proguard.callback;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/** 页面回调接口的基础接口 */
public interface ChatActivityCallback extends ActivityResponsable {
}
