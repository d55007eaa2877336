/*
 * Request to check a payee's name, holding an operation type, the receiver's id and the name to
 * verify; toString quotes all three, then appends the parent's text.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 验证收款用户姓名
 */

public class ValidateReceiveNameReq extends BaseReqVO implements Serializable {

    /**
     * optType is a free string, and this class does not check which values it may take.
     */
    public String optType;
    public String receiverId;
    public String receiverName;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ValidateReceiveNameReq{");
        sb.append("optType='").append(optType).append('\'');
        sb.append(", receiverId='").append(receiverId).append('\'');
        sb.append(", receiverName='").append(receiverName).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
