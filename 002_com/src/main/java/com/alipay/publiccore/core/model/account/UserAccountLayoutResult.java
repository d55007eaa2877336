package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publiccore.core.model.DiscountData;
import com.alipay.publiccore.core.model.ThirdPartyAccount;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 服务账号布局查询结果
 */
public class UserAccountLayoutResult extends PublicResult implements Serializable {

    public int bizCode;

    public String bizResult;

    public String userId;

    public String publicBizType;

    public LayoutModel layoutModel;

    /** 第三方账户ID对应的菜单 */
    public Map thirdAccountMenus;

    public List<ThirdPartyAccount> thirdPartyAccounts;

    /** 是否关注 */
    public String isFollow;

    public String isLimitAddThird;

    public Map h5LaunchStyleParams;

    public DiscountData discountData;
}
