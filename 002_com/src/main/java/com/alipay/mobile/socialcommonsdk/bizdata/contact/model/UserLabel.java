/*
 * Stores one user-to-label link as an ORMLite row keyed by userLabelId, holding the target user's
 * id and the label's id and name as plain public fields with no logic.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

/**
 * 保存用户标签关联关系
 *
 */
public class UserLabel implements Serializable {
    public static final long serialVersionUID = 2015111911302255L;
    @DatabaseField(id = true)
    public String             userLabelId;
    /**
     * 用户关联对象的uid
     */
    @DatabaseField
    public String             targetUserId;
    /**
     * 标签ID
     */
    @DatabaseField
    public String             labelId;
    /**
     * 标签名称
     */
    @DatabaseField
    public String             labelName;

}
