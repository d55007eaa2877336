/*
 * Request for creating a single bill, carrying the bill title and description, the payee's user
 * id, logon id, name and avatar link, the amount and a source tag. Every field is a public string,
 * payAmount included, so its format is not checked here; toString prints all eight quoted.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class SingleCreateReq implements Serializable {
    /**
     * 账单标题
     */
    public String billName;
    /**
     * 账单描述
     */
    public String desc;
    /**
     * 收钱人的userId
     */
    public String userId;
    /**
     * 登录账号
     */
    public String logonId;
    /**
     * 收款人的名称
     */
    public String userName;
    /**
     * 收款人头像
     */
    public String avatarURL;
    /**
     * 账单金额
     */
    public String payAmount;
    /**
     * 数据来源
     */
    public String source;

    @Override
    public String toString() {
        return "SingleCreateReq{" +
                "billName='" + billName + '\'' +
                ", desc='" + desc + '\'' +
                ", userId='" + userId + '\'' +
                ", logonId='" + logonId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
