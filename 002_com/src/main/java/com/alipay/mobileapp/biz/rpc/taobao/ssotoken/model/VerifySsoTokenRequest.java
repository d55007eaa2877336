/*
 * Request for verifySsoToken: the token and login id to check, device and product details, and a
 * raw map of extra parameters.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;
import java.util.Map;

public class VerifySsoTokenRequest implements Serializable {
    public String   alipaySsoToken;
    public String   loginId;

    public String   did;

    public String   productId;
    public String   productVersion;
    public String   systemType;

    public Map      externParam;
}
