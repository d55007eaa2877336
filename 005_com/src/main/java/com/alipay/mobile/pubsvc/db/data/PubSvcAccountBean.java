/*
 * Mutable holder for one public account: its id, layout, follow flag, H5 launch parameters,
 * third-party limit flag and business code. It also holds the account's third-party accounts and
 * their menus keyed by string. Both of these start null rather than empty, so readers must check
 * them.
 */
package com.alipay.mobile.pubsvc.db.data;

import com.alipay.publiccore.core.model.account.ButtonObjectList;
import com.alipay.publiccore.core.model.account.LayoutModel;

import java.util.List;
import java.util.Map;

public class PubSvcAccountBean {

    public String                 mPublicId;
    public LayoutModel           mAccountLayoutInfo;
    public List<PubSvcThirdAccountBean> mThirdPartyAccount         = null;                                                                                 // 三方账号列表
    public String                 isFlowed;
    public Map<String, String>    h5LaunchStyleParams;
    public String                 isLimitAddThird;
    public int                    bizCode;
    public Map<String, ButtonObjectList> mThirdAccountMenus            = null;

}
