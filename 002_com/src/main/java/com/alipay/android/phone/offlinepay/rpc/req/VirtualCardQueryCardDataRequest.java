package com.alipay.android.phone.offlinepay.rpc.req;

import java.util.Map;

/**
 * 查询卡数据: the card, why it is asked for (action), and whether only a check for newer data is
 * wanted.
 */
public class VirtualCardQueryCardDataRequest {
    public String cardType;
    public String cardNo;
    public String action;
    public boolean onlyCheckUpdate;
    public String apdidToken;
    public String clientVersion;
    public Map<String, String> extInfo;
}
