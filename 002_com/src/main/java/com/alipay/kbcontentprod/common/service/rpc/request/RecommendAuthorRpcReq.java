package com.alipay.kbcontentprod.common.service.rpc.request;

import java.io.Serializable;

/**
 * Asks for authors to recommend near the user's city and position.
 */
public class RecommendAuthorRpcReq implements Serializable {
    public String cityCode;
    public double longitude;
    public double latitude;
    public boolean forNewUser;
}
