package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户关注的公共账号返回类型
 * 
 * 
 */
public class UserAccountLayoutListResult extends PublicResult implements Serializable {

    /**
     * 公共账号返回信息
     */
    public List<UserAccountLayoutResult> userAccountLayoutResultList;
}
