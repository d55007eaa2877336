/*
 * A callback for the add-friend button. The implementer gets an error code, one of the STATUS_
 * values and extra data in a Bundle.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

/** 
* @Description: 点击加为好友的时候进行的几种交互，添加IF(interface)/AddFriendHandler 来进行代理，需要把之前的script考虑进去，分到不同的action中
 */
public interface AddFriendVerifyCallBack {
    /**
     * Status codes passed as currentStatus; the values start at 2.
     */
    public static final int STATUS_REQUEST_SEND = 2;
    public static final int STATUS_SEND_FAIL = 3;
    public static final int STATUS_ALREADY_FRIEND = 4;
    public static final int STATUS_ADD_SUCCESS = 5;



    //message传对象
    public static final String EXTRA_ERROR_MESSAGE  = "errorMessage";

    /**
     * The error message text travels in parameters under EXTRA_ERROR_MESSAGE.
     */
    public void  addFriendButtonCallBack(String errorCode, int currentStatus, Bundle parameters);
}
