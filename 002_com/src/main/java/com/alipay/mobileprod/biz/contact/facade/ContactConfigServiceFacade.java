/*
 * Service contract for changing a user's contact settings, here switching the small-amount
 * no-password pay protocol.
 */
package com.alipay.mobileprod.biz.contact.facade;

import com.alipay.mobileprod.biz.contact.dto.SwitchNoPasswordPayProtocolReq;
import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 切换用户配置
 * 切换小额免密
 */
public interface ContactConfigServiceFacade {

    /**
     * 获取唯一标识
     */
    String getUuid();

    /**
     * Returns only the base response type, so no switch-specific fields come back.
     */
    BaseRespVO switchNoPasswordPayProtocol(SwitchNoPasswordPayProtocolReq request);

}
