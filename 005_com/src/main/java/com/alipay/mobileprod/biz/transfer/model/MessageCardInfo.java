/*
 * Serializable holder of eight public Strings, all null until set, with no methods or checks.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

/**
 * 消息卡片
 */
public class MessageCardInfo  implements Serializable{

    public String           action;
    public String           bizMemo;
    public String           bizRemind;
    public String           bizType;
    public String           clientMsgId;
    public String           link;
    public String           templateCode;
    /**
     * Held as a plain String, so any structured content must be turned into text by whoever fills
     * it in.
     */
    public String           templateData;
}
