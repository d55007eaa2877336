/*
 * Serializable set of a user's social attributes: identity, display and location strings; boolean
 * flags for search, contact availability, recommendation and message detail; credit label text and
 * link; creation and modification dates; and a numeric version.
 */
package com.alipay.mobilerelation.core.model.user;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户社交属性信息
 */
public class SocialInfo implements Serializable {
    public String  userId;
    public String  nickName;
    public String  headImg;
    public String  gender;
    public String  realNameStatus;
    public String  alipayAccount;
    public boolean searchByPhone;
    public boolean searchByEmail;
    public boolean searchByTb;
    public boolean hasPhone;
    public boolean hasEmail;
    public boolean hasTbName;
    public boolean allowRecommend;
    public boolean addByReq;
    public boolean showMsgDetail;
    public String  area;
    public String  province;
    public String  realName;
    public String  userGrade;
    public String  signature;

    /** 芝麻信用标签 */
    public String  zmCreditUrl;

    public String  zmCreditText;

    public Date    gmtCreate;

    public Date    gmtModified;

    public long    version;
}
