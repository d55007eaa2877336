/*
 * Serializable friend entry extended with an action, a message, a creator flag and a hide-default
 * value stored as a string.
 */
package com.alipay.mobilerelation.core.model.sync;

import com.alipay.mobilerelation.common.service.facade.result.FriendVO;

import java.io.Serializable;

public class FriendSync extends FriendVO implements Serializable {
    public String  action;
    public String  message;
    public boolean creator;
    public String  isHideDefault;

}
