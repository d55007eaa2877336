package com.alipay.mobileprod.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

/**
 * Both calls return a bare BaseRespVO, so every listed outcome, including already being friends,
 * has to be read from its base fields.
 */
public interface MobileGroupService {

    /**
     * 面对面邀请代金券预创建
     * @param loginId 被邀请人alipayId/loginId
     * @return 成功, FAIL, 已是好友
     */
    @OperationType("alipay.mobile.group.createGroupPreCheck")
    BaseRespVO createGroupPreCheck(String loginId);

    /**
     * 面对面邀请好友加入代金券代付
     * @param loginIds 被邀请人alipayId/loginId
     * @return 成功, FAIL
     */
    @OperationType("alipay.mobile.group.inviteFriends")
    BaseRespVO inviteFriends(List<String> loginIds, String periodCount, String sign);
}
