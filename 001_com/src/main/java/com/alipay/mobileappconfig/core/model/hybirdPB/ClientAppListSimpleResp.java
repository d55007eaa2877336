/*
 * Result code, starting at 0, and a message, plus lists of simple apps and child stages.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

public class ClientAppListSimpleResp {
    public int resultCode = 0;
    public String resultMsg ;
    public List<AppBaseInfoSimple> appBaseInfoList ;
    public List<ChildStageInfo> ChildStageInfoList ;
}
