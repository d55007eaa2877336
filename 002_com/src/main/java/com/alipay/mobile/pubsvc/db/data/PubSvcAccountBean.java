/*
 * Holds one public account's data as plain public fields, including its layout, H5 launch style
 * parameters and linked third-party accounts. Both third-party fields stay null until set, so
 * iterating them needs a null check.
 */
package com.alipay.mobile.pubsvc.db.data;

import com.alipay.publiccore.core.model.account.LayoutModel;

import java.util.List;
import java.util.Map;

public class PubSvcAccountBean
{
  public int bizCode;
  public Map h5LaunchStyleParams;
  public String isFlowed;
  public String isLimitAddThird;
  public LayoutModel mAccountLayoutInfo;
  public String mPublicId;
  public Map mThirdAccountMenus = null;
  public List<PubSvcThirdAccountBean> mThirdPartyAccount = null;
  public String publicBizType;
}
