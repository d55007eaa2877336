/*
 * Declares three RPC operations, each bound to its own OperationType key, that take a request
 * object and return the matching result: a list of user account layouts, a single user account
 * layout, and menu information. The methods are independent, and the interface holds no state and
 * needs no call order.
 */
package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.publiccore.client.req.UserAccountLayoutListReq;
import com.alipay.publiccore.client.result.UserAccountLayoutListResult;
import com.alipay.publiccore.core.model.account.MenuLayoutReq;
import com.alipay.publiccore.core.model.account.MenuLayoutResult;
import com.alipay.publiccore.core.model.account.UserAccountLayoutReq;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

public interface UserAccountLayoutFacade {
    @OperationType(value = "alipay.publicplatform.account.getUserAccountLayoutList")
    UserAccountLayoutListResult getUserAccountLayoutList(UserAccountLayoutListReq userAccountLayoutListReq);

    @OperationType(value = "alipay.publicplatform.account.getUserAccountLayout")
    UserAccountLayoutResult getUserAccountLayout(UserAccountLayoutReq userAccountLayoutReq);

    @OperationType(value = "alipay.publicplatform.account.getMenuInfo")
    MenuLayoutResult getMenuInfo(MenuLayoutReq menuLayoutReq);
}
