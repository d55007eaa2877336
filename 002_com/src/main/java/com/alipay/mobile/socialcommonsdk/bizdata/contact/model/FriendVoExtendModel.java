/*
 * Adds client-side flags and strings to the FriendVO result. RecommendationFriend's constructors
 * read message, creator, action and isHideDefault from it through SyncContactModel.msg.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import com.alipay.mobilerelation.common.service.facade.result.FriendVO;

public class FriendVoExtendModel extends FriendVO {

    public boolean allowRecommend;
    public boolean showMsgDetail;
    public boolean addByReq;

    public boolean searchByPhone;
    public boolean searchByEmail;

    public String message;
    /**
     * When this is non-null, the first RecommendationFriend constructor copies it into
     * extSocialInfo.
     */
    public String ctuWarnMessage;
    public String country;
    public boolean creator;

    public long tagVersion;

    public boolean searchByTb;
    public long deleteVersion;

    public String action;
    public String isHideDefault;
    public String showArea;

}
