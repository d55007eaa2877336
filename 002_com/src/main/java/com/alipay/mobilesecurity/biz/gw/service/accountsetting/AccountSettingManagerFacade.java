/*
 * Declares one call, getAccountSettingItemsV2, that maps an account-setting request message to its
 * response message; no implementation lives here.
 */
package com.alipay.mobilesecurity.biz.gw.service.accountsetting;

import com.alipay.mobilesecurity.core.model.accountsetting.GetAccountSettingRequestPB;
import com.alipay.mobilesecurity.core.model.accountsetting.GetAccountSettingResponsePB;

public abstract interface AccountSettingManagerFacade
{
  public abstract GetAccountSettingResponsePB getAccountSettingItemsV2(GetAccountSettingRequestPB paramGetAccountSettingRequestPB);
}
