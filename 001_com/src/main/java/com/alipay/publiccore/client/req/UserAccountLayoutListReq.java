package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;
import com.alipay.publiccore.core.model.account.UserAccountLayoutReq;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户关注的公共账号请求
 * 
 * 
 */
public class UserAccountLayoutListReq extends ToString implements Serializable {
    /**
     * 用户信息和公共账号的布局
     */
    public List<UserAccountLayoutReq> userAccountLayoutReqList;
}
