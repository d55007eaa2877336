/*
 * Plain data holder for one stage: its code, parent stage code, data version, string-to-string
 * config map and app list.
 */
package com.alipay.mobileappconfig.biz.rpc.model.stage;

import com.alipay.mobileappconfig.biz.rpc.model.app.ClientAppView;

import java.util.List;
import java.util.Map;

public class ClientStageView {
    public String stageCode;
    public String parentStageCode;
    public String dataVersion;
    public Map<String,String> configMap;
    public List<ClientAppView> appList;
}
