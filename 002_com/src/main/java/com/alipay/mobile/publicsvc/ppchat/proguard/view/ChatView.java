package com.alipay.mobile.publicsvc.ppchat.proguard.view;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/**
 * 
 * <p>
 * 聊天View父接口
 * </p>
 */
public interface ChatView extends ActivityResponsable {
}
