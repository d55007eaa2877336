package com.alipay.android.phone.offlinepay.rpc.req;

import java.util.Map;

/**
 * 查询卡信息 of one card.
 */
public class VirtualCardQueryCardDetailRequest {
    public String cardType;
    public String cardNo;
    public String apdidToken;
    public String clientVersion;
    public Map<String, String> extInfo;
}
