/*
 * The shared base of gateway responses: resultStatus starts at 0, and the other fields stay null
 * until they are assigned.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;
import java.util.Map;

public class GwCommonRes extends ToString implements Serializable {

    /**
     * 结果状态
     */
    public int                  resultStatus   = 0;
    
    public String memo;

    public String token;
    
    public Map extInfos;
    
    public String mobileNo;
   
}
