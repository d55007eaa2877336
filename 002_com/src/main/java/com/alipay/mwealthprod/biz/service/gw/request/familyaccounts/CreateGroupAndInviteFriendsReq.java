package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 创建群关系并邀请好友
 *
 */
public class CreateGroupAndInviteFriendsReq extends ToString implements Serializable {

    /**
     * 群创建者的uid
     */
    public String createeUid;

}
