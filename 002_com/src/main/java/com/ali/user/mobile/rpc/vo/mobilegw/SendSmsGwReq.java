package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

/**
 * Adds appKey, type and mobile to the fields inherited from GwCommonReq.
 */
public class SendSmsGwReq extends GwCommonReq implements Serializable {

    public String             appKey;

    public String             type;
    
    public String             mobile;
}
