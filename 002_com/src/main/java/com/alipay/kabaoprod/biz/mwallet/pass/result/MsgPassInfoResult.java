/*
 * Pass details from a message, extending PassInfoResult with the ids and names of the sender and
 * receiver.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import java.io.Serializable;

public class MsgPassInfoResult extends PassInfoResult implements Serializable{
    
    //扩展信息
    public String fromUserId;         //分享卡的用户id
    public String fromUserName;        //分享卡的用户名称
    /**
     * The receiver fields mirror the sender fields above.
     */
    public String toUserId;
    public String toUserName;
    
    public MsgPassInfoResult (){
        
    }

}
