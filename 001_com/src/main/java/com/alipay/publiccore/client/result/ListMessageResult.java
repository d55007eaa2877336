/*
 * Result that carries messages for a user and a public account, plus a total count, on top of
 * PublicResult.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.message.MessageInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

/**
 * messages has no initializer and total is a boxed Integer, so both stay null until set.
 */
public class ListMessageResult extends PublicResult implements Serializable {

    public String      userId;

    public String      publicId;

    /**
     * 消息列表
     */
    public List<MessageInfo> messages;

    /**
     * 消息总数
     */
    public Integer      total;

}
