/*
 * Request holder for listing apps by stage. The constructor presets only rpcSceneType, so every
 * other object field starts null, width starts at 0 and pre starts false.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

public class ClientAppListByStageReq  {
    public String rpcSceneType ;
    public StageCode stageCode ;
    public List<AppVersion> appVersions ;
    public String country ;
    public String province ;
    public String city ;
    public int width = 0;
    public boolean pre = false ;
    public String platform;
    public String position ;

    public ClientAppListByStageReq() {
        rpcSceneType = "noLimitScene";
    }
}
