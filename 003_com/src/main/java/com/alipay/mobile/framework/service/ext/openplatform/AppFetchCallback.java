/*
 * Receives a fetch's success flag and the list of ClientStageView results in a single call.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobileappconfig.biz.rpc.model.stage.ClientStageView;

import java.util.List;

public interface AppFetchCallback {
    void onAppsFetched(boolean succeeded, List<ClientStageView> clientStageViews);
}
