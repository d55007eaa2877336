package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 直播互动内容
 */
public class LiveChatInfo extends ToString implements Serializable{

    /**
     * 互动ID
     */
    public String liveChatId;


    /**
     * 发送文字
     */
    public String content;

    /**
     * 发送时间
     */
    public long     chatTime;

}
