package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

/**
 * Adds token, appKey, type and mobile to the fields inherited from GwCommonReq.
 */
public class SendSmsGwReq extends GwCommonReq implements Serializable {
    /** Token of the registration step the code is sent for. */
    public String token;

    public String             appKey;

    public String             type;
    
    public String             mobile;
}
