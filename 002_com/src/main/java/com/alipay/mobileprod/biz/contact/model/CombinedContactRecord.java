/*
 * One merged contact entry, holding a data-source tag, the name to show, the phone number, and the
 * accounts linked to it as ContactUserInfo records. A CombinedContactQueryResult holds a list of
 * these entries.
 */
package com.alipay.mobileprod.biz.contact.model;

import java.io.Serializable;
import java.util.List;

/**
 * 混合联系人记录
 */
public class CombinedContactRecord implements Serializable {

    /**
     * 数据来源
     */
    public String dataSource;

    /**
     * 显示的用户名
     */
    public String userNameShow;

    /**
     * 联系人手机号
     */
    public String contactPhone;

    /**
     * 支付宝联系人列表
     */
    public List<ContactUserInfo> userAccountList;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CombinedContactRecord{");
        sb.append("dataSource='").append(dataSource).append('\'');
        sb.append(", userNameShow='").append(userNameShow).append('\'');
        sb.append(", contactPhone='").append(contactPhone).append('\'');
        // The account list prints through each ContactUserInfo's toString, so the text of one
        // record nests every linked account, for example userAccountList=[ContactUserInfo{...},
        // ContactUserInfo{...}].
        sb.append(", userAccountList=").append(userAccountList);
        sb.append('}');
        return sb.toString();
    }
}
