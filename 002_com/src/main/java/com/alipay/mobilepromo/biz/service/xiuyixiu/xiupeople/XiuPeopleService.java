package com.alipay.mobilepromo.biz.service.xiuyixiu.xiupeople;

import com.alipay.mobilepromo.biz.service.xiuyixiu.model.XiuPeopleRequest;
import com.alipay.mobilepromo.biz.service.xiuyixiu.model.XiuPeopleResponse;

/**
 * 锈一锈用户后台接口
 */
public interface XiuPeopleService {

    /**模拟锈一锈用户 **/
    public XiuPeopleResponse xiuPeople(XiuPeopleRequest xiuPeopleRequest);

}
