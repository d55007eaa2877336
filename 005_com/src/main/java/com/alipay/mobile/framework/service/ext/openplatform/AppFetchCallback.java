/*
 * Callback told whether fetching stages succeeded, with the resulting list of client stage views.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobileappconfig.biz.rpc.model.stage.ClientStageView;

import java.util.List;

public abstract interface AppFetchCallback
{
  public abstract void onAppsFetched(boolean isSuccess, List<ClientStageView> stages);
}
