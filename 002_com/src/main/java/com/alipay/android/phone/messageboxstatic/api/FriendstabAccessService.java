/*
 * Declares one abstract operation, updateFriendTab, which takes no arguments and returns nothing,
 * on a framework ExternalService that a concrete subclass implements.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * @ClassName: FriendstabAccessService 
 * @Description: 访问好友tab的service 
 *
 */
public abstract class FriendstabAccessService extends ExternalService{
    public abstract void updateFriendTab();
}
