package com.alipay.android.phone.offlinepay.nfc.rpc.req;

import java.util.Map;

/**
 * 身份校验: first an init call with a fresh bizId, then a submit call with the bizId and verifyId
 * that the init returned.
 */
public class VirtualCardIdentityVerifyRequest {
    public String bizId;
    public String verifyId;
    public boolean submit;
    public String source;
    public String apdidToken;
    public String clientVersion;
    public Map<String, String> extInfo;
}
