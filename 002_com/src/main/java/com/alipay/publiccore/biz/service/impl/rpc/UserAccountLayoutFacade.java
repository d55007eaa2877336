package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.publiccore.client.req.UserAccountLayoutListReq;
import com.alipay.publiccore.client.result.UserAccountLayoutListResult;
import com.alipay.publiccore.core.model.account.MenuLayoutReq;
import com.alipay.publiccore.core.model.account.MenuLayoutResult;
import com.alipay.publiccore.core.model.account.UserAccountLayoutReq;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

/**
 * @function 我的钱包布局  rpc接口
 */
public interface UserAccountLayoutFacade{

    /**
     * 查询用户我的钱包布局(信任登录专用)
     *
     * @param userAccountLayoutReq 我的钱包布局
     * @return 钱包布局结果
     */
    @OperationType(value = "alipay.publicplatform.account.getUserAccountLayout")
    UserAccountLayoutResult getUserAccountLayout(UserAccountLayoutReq userAccountLayoutReq);


    /**
     * 查询用户我的钱包布局接口,返回xml数据,给旧版本客户端提供服务(信任登录专用)
     *
     * @param userAccountLayoutReq 我的钱包布局
     * @return 钱包布局,xml格式, 兼容端外标签(钱包菜单)xml
     */
    @OperationType(value = "alipay.publicplatform.account.getUserAccountLayoutList")
    UserAccountLayoutListResult getUserAccountLayoutList(UserAccountLayoutListReq userAccountLayoutReq);




    /**
     * 获取主菜单布局信息(信任登录与公钥登录通用)
     *
     * @param req 请求
     * @return 菜单结果
     */
    MenuLayoutResult getMenuInfo(MenuLayoutReq req);

}
