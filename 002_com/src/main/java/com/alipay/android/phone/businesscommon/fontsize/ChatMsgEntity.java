/*
 * One preview chat message; isLeft selects the left-hand row layout.
 */
package com.alipay.android.phone.businesscommon.fontsize;

public class ChatMsgEntity {
    boolean isLeft = true;
    String userName;
    String sendTime;
    String content;
}
