/*
 * Carries the inputs of PresentManager.presentPass as public mutable fields, serializable, with
 * string rendering inherited from ToString.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class PresentPassReq extends ToString implements Serializable {

    public String uuid;
    public String token;           // 获取赠送红包信息的随机串
    public String relationId;      // 获取赠送红包信息的关系id
    /**
     * Primitive, so an unset channel reads as 0 rather than null.
     */
    public int presentChannel;     // 赠送渠道
    public String password;
    public String passId;          // 如果只有一个红包数为1，当红包为多张时，为选中的红包的 passId
    public String message;         // 留言信息
    public String receiveUserId;   // 接收人userId
    public String passwordType;
}
